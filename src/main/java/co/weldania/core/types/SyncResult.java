package co.weldania.core.types;

/**
 * The answer of a status change that the server confirms (setAnchorStatusWithSync).
 */
public class SyncResult {
}
