package co.weldania.core.types;

/**
 * 排行榜通知
 */
public class RankingData {
    public Kind kind;
    /**
     * 1 and 2 pick the first and second ranking tab.
     */
    public int code;

    public enum Kind {
        charming,
        giver
    }
}
