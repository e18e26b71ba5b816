package co.weldania.core.types;

/**
 * 主播隐身设置：对某国家（可细到城市）的用户隐藏；city 为空表示整个国家
 */
public class AnchorHideType {
    public String countryCode;
    public String city;

    public AnchorHideType(String countryCode, String city) {
        this.countryCode = countryCode;
        this.city = city;
    }
}
