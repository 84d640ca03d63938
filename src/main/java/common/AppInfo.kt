package common

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The tips API's name for this app, chosen by substring of the package name; the first match wins.
 */
fun getAppPackage(context: Context): String {
    val packageName = context.packageName
    return when {
        // This is tested before the other keys, so a package name containing it maps to
        // "bttsbetting" even if it also holds another key.
        packageName.contains("bothteamstoscoreapp") -> "bttsbetting"
        packageName.contains("com.solveto.under15tips") -> "underover15"
        packageName.contains("com.solveto.under25tips") -> "underover25"
        packageName.contains("com.solveto.under35predictionapp") -> "under35"
        packageName.contains("com.solveto.bettingtips") -> "1x2betting"
        else -> "unknown"
    }
}

/**
 * Epoch millis of a "yyyy-MM-dd HH:mm:ss" local time; an unreadable date never comes.
 */
fun parseDate(date: String): Long {
    return try {
        // Both a null parse and a ParseException give Long.MAX_VALUE, which compares after any
        // real time. Locale.US fixes the digit and field parsing whatever the device locale.
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date)?.time ?: Long.MAX_VALUE
    } catch (e: ParseException) {
        Long.MAX_VALUE
    }
}
