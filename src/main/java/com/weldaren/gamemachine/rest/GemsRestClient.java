package com.weldaren.gamemachine.rest;

/** Holds the address of the gems server. */
public class GemsRestClient {

    private static String baseUrl;

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}
