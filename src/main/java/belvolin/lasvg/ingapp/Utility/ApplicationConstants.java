/*
 * Holds fixed string settings shared across the app: package id, platform, listing type, app name
 * and backend endpoint.
 */
package belvolin.lasvg.ingapp.Utility;

public class ApplicationConstants {

    public static final String BUNDLE = "belvolin.lasvg.ingapp";
    public static final String OS = "android";
    public static final String TYPE = "hotels";
    public static final String BASE_URL = "http://backend.example/";
    /**
     * Derived from BASE_URL, so changing the base moves this endpoint too; as compile-time
     * constants, both are inlined into callers.
     */
    public static final String GAMES_API = BASE_URL + "gamesapinew.php";
    public static final String APPNAME = "HighkinLasvgIngappV2";
}
