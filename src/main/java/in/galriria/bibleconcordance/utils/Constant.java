/*
 * Shared constants, including a developer key and a web endpoint URL built from a host string.
 */
package in.galriria.bibleconcordance.utils;

public class Constant {
	public static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";
    private static String BASE_URL="192.168.43.127";
    public static String URL="http://"+BASE_URL+"/web/bible/ajax/web.php";
    public static int ALBUM=2;
}
