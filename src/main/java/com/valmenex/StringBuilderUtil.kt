package com.valmenex

import android.util.Log

import com.applovin.mediation.MaxAdListener

import java.util.concurrent.Flow

// Shared string-building and logging helpers
object StringBuilderUtil {
    // (buildReport, appendExceptionLabel, logToSdk and logListenerToSdk used Mintegral, a package-private
    // RecyclerView member and a package-private AppLovin logger, which the served libraries do not expose.)

    // String concat with Int
    fun concatWithInt(prefix: String, num: Int): String = StringBuilder(prefix).append(num).toString()

    // String concat with int and String
    fun concatIntString(prefix: String, num: Int, suffix: String?): String = StringBuilder(prefix).append(num).append(suffix).toString()

    // String concat with Fragment toString
    fun concatFragment(prefix: String, fragment: androidx.fragment.app.Fragment?, suffix: String?): String = StringBuilder(prefix).append(fragment).append(suffix).toString()

    // String concat with two Strings
    fun concatPair(a: String, b: String?): String = StringBuilder(a).append(b).toString()

    // String concat with three Strings
    fun concatTriple(a: String, b: String?, c: String?): String = StringBuilder(a).append(b).append(c).toString()

    // String concat with four Strings
    fun concatQuad(a: String, b: String?, c: String?, d: String?): String = StringBuilder(a).append(b).append(c).append(d).toString()

    // String concat with five Strings
    fun concatQuint(a: String, b: String?, c: String?, d: String?, e: String?): String = StringBuilder(a).append(b).append(c).append(d).append(e).toString()

    // StringBuilder pattern: append int then String
    fun appendIntAndString(sb: StringBuilder, num: Int, suffix: String?): String { sb.append(num); sb.append(suffix); return sb.toString() }

    // StringBuilder pattern: append long then String
    fun appendLongAndString(sb: StringBuilder, num: Long, suffix: String?): String { sb.append(num); sb.append(suffix); return sb.toString() }

    // StringBuilder pattern: append two Strings (a, b, then toString)
    fun appendPair(sb: StringBuilder, a: String?, b: String?): String { sb.append(a); sb.append(b); return sb.toString() }

    // StringBuilder pattern: append three Strings
    fun appendTriple(sb: StringBuilder, a: String?, b: String?, c: String?): String { sb.append(a); sb.append(b); sb.append(c); return sb.toString() }

    // StringBuilder pattern: append boolean then char
    fun appendBoolAndChar(sb: StringBuilder, b: Boolean, c: Char): String { sb.append(b); sb.append(c); return sb.toString() }

    // StringBuilder creation with prefix + int + suffix
    fun newBuilderWithInt(prefix: String, num: Int, suffix: String?): StringBuilder = StringBuilder(prefix).append(num).append(suffix)

    // StringBuilder creation with prefix + int + middle + int + suffix
    fun newBuilderWithInts(p1: String, n1: Int, mid: String?, n2: Int, suf: String?): StringBuilder = StringBuilder(p1).append(n1).append(mid).append(n2).append(suf)

    // StringBuilder creation with two Strings (explicit constructor pattern)
    fun newBuilderPair(a: String?, b: String?): StringBuilder = StringBuilder().append(a).append(b)

    // Append int to builder + append to next builder, then create new builder with prefix
    fun appendAndRestart(lastNum: StringBuilder, num: Int, sb: StringBuilder, newPrefix: String): StringBuilder {
        // lastNum is mutated, so the caller's builder keeps the appended number afterwards.
        lastNum.append(num)
        // Only a snapshot of lastNum's text is copied; later changes to lastNum do not reach sb.
        sb.append(lastNum.toString())
        // sb is not returned; the caller must hold its own reference to read the accumulated text.
        return StringBuilder(newPrefix)
    }

    // Returns a new empty ObjectRef (kotlin's internal ResultKt.throwOnFailure check on value cannot be called)
    fun <T> newObjectRef(value: T?): kotlin.jvm.internal.Ref.ObjectRef<T?> { return kotlin.jvm.internal.Ref.ObjectRef<T?>() }

    // RelativeLayoutParams addRule with hash of string substring
    fun addRuleFromHash(s: String, start: Int, params: android.widget.RelativeLayout.LayoutParams, rule: Int) {
        // The rule id is the hash of the suffix from start, e.g. start 0 uses the whole string;
        // start beyond the length throws StringIndexOutOfBoundsException, and equal hashes give
        // the same id.
        params.addRule(rule, s.substring(start).hashCode())
    }

    // String+int log warning helper
    fun logWarning(prefix: String, value: Int, tag: String?) { Log.w(tag, StringBuilder(prefix).append(value).toString()) }

    // Always throws NullPointerException
    fun failWithSubscription(subscription: Flow.Subscription?): Nothing { throw NullPointerException() }

    // Empty helpers
    fun noOpFirst() = Unit
    fun noOpSecond() = Unit
    fun noOpThird() = Unit

    // Always throws NullPointerException
    fun fail(): Nothing { throw NullPointerException() }

    // (s.hashCode() + seed) * multiplier
    fun hashMix(s: String, seed: Int, multiplier: Int): Int = (s.hashCode() + seed) * multiplier

    // sin(angle) * scale + offset
    fun sinScaleOffset(angle: Double, scale: Double, offset: Double): Double = scale * kotlin.math.sin(angle) + offset
}
