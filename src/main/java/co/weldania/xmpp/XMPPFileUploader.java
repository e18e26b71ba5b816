package co.weldania.xmpp;

import co.weldania.core.api.FileUploader;
import co.weldania.core.progress.ProgressListener;
import co.weldania.core.types.ChatUser;
import co.weldania.core.types.UploadResult;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.jivesoftware.smackx.httpfileupload.HttpFileUploadManager;
import org.jivesoftware.smackx.httpfileupload.UploadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.concurrent.Callable;

/**
 * 上传文件到服务器的 HTTP 上传服务（XEP-0363），得到下载地址
 */
public class XMPPFileUploader implements FileUploader {

    /**
     * Uploads the file and returns its download URL; progress goes to the listener when given.
     */
    static String upload(File file, final ProgressListener listener) throws Exception {
        HttpFileUploadManager manager = HttpFileUploadManager.getInstanceFor(XMPPManager.shared().getConnection());
        if (!manager.isUploadServiceDiscovered()) {
            manager.discoverUploadService();
        }
        return manager.uploadFile(file, new UploadProgressListener() {
            @Override
            public void onUploadProgress(long uploadedBytes, long totalBytes) {
                if (listener != null) {
                    listener.onProgress(uploadedBytes, totalBytes);
                }
            }
        }).toString();
    }

    @Override
    public Observable<UploadResult> uploadFile(final byte[] fileBytes, final String fileName, final String mimeType) {
        return Observable.fromCallable(new Callable<UploadResult>() {
            @Override
            public UploadResult call() throws Exception {
                File file = new File(System.getProperty("java.io.tmpdir"), fileName);
                try {
                    try (OutputStream out = new FileOutputStream(file)) {
                        out.write(fileBytes);
                    }
                    UploadResult result = new UploadResult(fileName, mimeType);
                    result.url = upload(file, null);
                    return result;
                } finally {
                    file.delete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ChatUser> uploadFile(File file, ProgressListener listener) {
        return uploadFile(file, listener, null);
    }

    /**
     * skey is the server's storage key; the upload service here names the file itself.
     */
    @Override
    public Observable<ChatUser> uploadFile(final File file, final ProgressListener listener, String skey) {
        return Observable.fromCallable(new Callable<ChatUser>() {
            @Override
            public ChatUser call() throws Exception {
                ChatUser result = new ChatUser(file.getName(), URLConnection.guessContentTypeFromName(file.getName()));
                result.url = upload(file, listener);
                return result;
            }
        }).subscribeOn(Schedulers.io());
    }
}
