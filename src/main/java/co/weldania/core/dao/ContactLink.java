package co.weldania.core.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 联系人（用户与用户的连接表）
 */
@Entity
public class ContactLink {
    @Id(autoincrement = true)
    private Long id;
    private Integer type;
    private Long userId;
    private Long linkOwnerUserDaoId;

    public ContactLink(Long id, Integer type, Long userId, Long linkOwnerUserDaoId) {
        this.id = id;
        this.type = type;
        this.userId = userId;
        this.linkOwnerUserDaoId = linkOwnerUserDaoId;
    }

    public ContactLink() {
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

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getLinkOwnerUserDaoId() {
        return this.linkOwnerUserDaoId;
    }

    public void setLinkOwnerUserDaoId(Long linkOwnerUserDaoId) {
        this.linkOwnerUserDaoId = linkOwnerUserDaoId;
    }
}
