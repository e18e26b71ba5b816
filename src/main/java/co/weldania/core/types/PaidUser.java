package co.weldania.core.types;

/**
 * 为某个付费视频付过费的用户
 */
public class PaidUser {
    public String jid;
}
