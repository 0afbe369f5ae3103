/*
 * Gson type token that captures the generic type ArrayList<RunTimeReportEntry> for deserialising
 * run-time report lists.
 */
package com.garnetec.sdk.core.service.runtime;

import com.google.gson.reflect.TypeToken;
import com.garnetec.sdk.core.service.runtime.report.RunTimeReportEntry;

import java.util.ArrayList;

public class RunTimeListTypeToken extends TypeToken<ArrayList<RunTimeReportEntry>> {
}
