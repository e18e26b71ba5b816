package co.weldania.core.types;

/**
 * 文件上传结果
 */
public class UploadResult {
    public String name;
    public String mimeType;
    public String url;

    public UploadResult(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }
}
