package co.weldania.core.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 用户绑定的第三方账号
 */
@Entity
public class LinkedAccount {
    @Id(autoincrement = true)
    private Long id;
    private Integer type;
    private String token;
    private Long userId;

    public LinkedAccount(Long id, Integer type, String token, Long userId) {
        this.id = id;
        this.type = type;
        this.token = token;
        this.userId = userId;
    }

    public LinkedAccount() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
