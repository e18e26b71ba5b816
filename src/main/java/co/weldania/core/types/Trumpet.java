package co.weldania.core.types;

/**
 * 喇叭广播：图标、标题、副标题
 */
public class Trumpet {
    public String iconUrl;
    public String title;
    public String subtitle;
}
