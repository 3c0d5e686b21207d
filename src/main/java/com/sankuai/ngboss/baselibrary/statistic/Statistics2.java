/*
 * Turns page and module events into single info-level log lines under one tag. Every public method
 * ends in the three-argument report. Some call it directly; the two-argument forms reach it by
 * passing null params. None of them keeps state, so calls may come in any order. The kind written,
 * view or click, depends only on the bid's suffix, never on which alias was called.
 */
package com.sankuai.ngboss.baselibrary.statistic;

import android.util.Log;

import java.util.Map;

/**
 * Page and module events: each is one bid (the event, "_mv" for a view, else a click) on one cid
 * (the page), with optional parameters. Events are written to the log; there is no upload.
 * Every other method name is one of the spellings that callers use for report.
 */
public class Statistics2 {
    /**
     * Package-private, so the subclasses in this package log under the same tag.
     */
    static final String TAG = "Statistics";

    /**
     * Builds one line as kind, bid, cid, then params when given: report("home_mv", "c_main",
     * {id=3}) logs "view bid=home_mv cid=c_main {id=3}", and a null bid or cid prints as "null".
     */
    public static void report(String bid, String cid, Map<String, ?> params) {
        // The suffix test is case-sensitive and needs a non-null bid, so "home_MV" and null both
        // count as clicks.
        String kind = bid != null && bid.endsWith("_mv") ? "view" : "click";
        // Params are shown by the map's toString; an empty map still adds " {}" while null adds
        // nothing.
        Log.i(TAG, kind + " bid=" + bid + " cid=" + cid + (params == null ? "" : " " + params));
    }

    /**
     * Passes null params, so the line ends after cid.
     */
    public static void report(String bid, String cid) {
        report(bid, cid, null);
    }

    /**
     * For events with no page: the line reads "cid=null".
     */
    public static void report(String bid, Map<String, ?> params) {
        report(bid, null, params);
    }

    /**
     * Both a overloads only forward to report and add nothing of their own.
     */
    public static void a(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void a(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    /**
     * Reaches the three-argument report through the two-argument one, so it logs exactly as click
     * does.
     */
    public static void sendClickEvent(String bid, String cid) {
        report(bid, cid);
    }

    public static void click(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void click(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void clickEvent(String bid, String cid) {
        report(bid, cid, null);
    }

    /**
     * Passing a bid that ends in "_mv" here still logs a view, as with every alias.
     */
    public static void clickEvent(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void log(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void log(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void logClick(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void logClick(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void logEvent(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void logEvent(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    /**
     * Exposure names do not force a view: logExpose("banner", "c1") logs "click bid=banner cid=c1"
     * because the bid lacks "_mv".
     */
    public static void logExpose(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void logExpose(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void logModuleClick(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void logModuleClick(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    /**
     * The module part of the name is not logged; only bid, cid and params reach the line.
     */
    public static void logModuleView(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void logModuleView(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void logView(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void logView(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void moduleClick(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void moduleClick(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void moduleView(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void moduleView(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void openMc(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void openMc(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void pageClick(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void pageClick(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    /**
     * pageShow("home", "c1") logs as a click; pageShow("home_mv", "c1") as a view.
     */
    public static void pageShow(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void pageShow(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void record(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void record(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void recordPage(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void recordPage(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void reportAction(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void reportAction(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void reportClick(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void reportClick(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void reportEvent(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void reportEvent(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    /**
     * reportView follows the same rule: the suffix, not the name, decides view or click.
     */
    public static void reportView(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void reportView(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void sendClick(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void sendClick(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    /**
     * Like every alias, it adds no session data; the line holds only what the caller passes.
     */
    public static void sendEvent(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void sendEvent(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void track(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void track(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void trackClick(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void trackClick(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    public static void trackEvent(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void trackEvent(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }

    /**
     * trackExposure forwards unchanged too; params of any value type print through their own
     * toString.
     */
    public static void trackExposure(String bid, String cid) {
        report(bid, cid, null);
    }

    public static void trackExposure(String bid, String cid, Map<String, ?> params) {
        report(bid, cid, params);
    }
}
