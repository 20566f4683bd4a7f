/*
 * Holds shared static strings: a base URL, paths built from it, and short text codes keyed by
 * name.
 */
package services;

public class Application_Constants {
    /**
     * Fields are static but not final, so they can be reassigned; the paths below are concatenated
     * once at class initialization, so changing BaseURL later leaves Main_URL and the image paths
     * on the old value.
     */
    public static String BaseURL = "https://payments.example/Mobile/";
    public static String Main_URL = BaseURL + "webservices/";
    public static String PRODUCT_IMGAE_PATH = BaseURL + "uploads/business/";
    public static String CATEGORY_IMGAE_PATH = BaseURL + "uploads/category/";
    public static String GALLERY_IMGAE_PATH = BaseURL + "uploads/gallery/";
    public static String SLIDER_IMGAE_PATH = BaseURL + "uploads/advertisement/";
    public static String NOTIFICATION_IMGAE_PATH = BaseURL + "uploads/notification/";
    public static String RATING_IMGAE_PATH = BaseURL + "uploads/smiley/";
    public static String SALES = "1";
    public static String PREAUTH = "4";
    public static String REFUND = "2";
    public static String VOID = "9";
    public static String CAPTURE = "5";
    public static String PRINT = "0";
    public static String CASINO_STATUS = "6";
    public static String CASINO_DETAILS = "7";
}
