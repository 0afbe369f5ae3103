package com.valmenex.models;

import com.valmenex.database.PartnerApps;

import java.util.ArrayList;

/**
 * A decrypted reply of the ValmeNex server. status "1" is success; current_time is the server's
 * "yyyy-MM-dd HH:mm:ss"; offers come with the offer sync, latest_offer (a JSON string) with it too,
 * and consent_title / consent_message with the init.
 */
public class ResponseModel {
    /**
     * A string, so success is checked with "1".equals, not as a number.
     */
    private String status;
    private String message;
    private String current_time;
    /**
     * JSON kept as text, to be parsed on its own, not a nested object.
     */
    private String latest_offer;
    private String consent_title;
    private String consent_message;
    /**
     * Null when the reply carries no offers.
     */
    private ArrayList<PartnerApps> offers;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCurrentTime() {
        return current_time;
    }

    public String getLatest_offer() {
        return latest_offer;
    }

    public String getConsent_title() {
        return consent_title;
    }

    public String getConsent_message() {
        return consent_message;
    }

    public ArrayList<PartnerApps> getOffers() {
        return offers;
    }

    public void setOffers(ArrayList<PartnerApps> offers) {
        this.offers = offers;
    }
}
