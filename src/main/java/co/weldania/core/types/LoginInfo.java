package co.weldania.core.types;

/**
 * 登录信息
 */
public class LoginInfo {
    public LoginType type;
    public String username;
    public String domain;
    public String password;

    public enum LoginType {
        Username
    }
}
