package co.weldania.core.types;

/**
 * One anchor's state: the status query fills anchorInfo, the online notify fills status.
 */
public class AnchorStatus {
    public String jid;
    public AnchorStatusType anchorInfo;
    public OnlineStatus status;
}
