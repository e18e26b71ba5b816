/*
 * Declares uploads either of raw bytes with a name and MIME type, emitting an UploadResult, or of
 * a File with a ProgressListener, emitting ChatUser. One overload also takes an skey.
 */
package co.weldania.core.api;

import co.weldania.core.progress.ProgressListener;
import co.weldania.core.types.ChatUser;
import co.weldania.core.types.UploadResult;

import java.io.File;

import io.reactivex.Observable;

public interface FileUploader {
    Observable<UploadResult> uploadFile(byte[] fileBytes, String fileName, String mimeType);

    Observable<ChatUser> uploadFile(File file, ProgressListener listener);

    Observable<ChatUser> uploadFile(File file, ProgressListener listener, String skey);
}
