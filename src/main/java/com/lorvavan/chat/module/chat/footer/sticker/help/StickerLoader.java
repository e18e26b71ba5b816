/*
 * Builds the sticker panel's page model from bundled asset files. loadEmojiPages chains
 * StickerAssetListSource, which lists the asset folder, with EmojiPagesMapper, which calls
 * createEmojiPages to turn the file names into one MaterialPage. Nothing runs until the returned
 * Observable is subscribed, and each subscription lists the folder again.
 */
package com.lorvavan.chat.module.chat.footer.sticker.help;

import android.content.Context;

import com.lorvavan.chat.module.chat.message.common.util.ListPaginator;
import com.lorvavan.chat.module.chat.model.MaterialPage;
import com.lorvavan.chat.module.live.ChatMaterialLoader;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class StickerLoader {

    private static StickerLoader instance;

    /**
     * Lazily creates one shared instance. The method's own lock means concurrent first calls all
     * receive the same object.
     */
    public static synchronized StickerLoader getInstance() {
        if (instance == null) {
            synchronized (StickerLoader.class) {
                if (instance == null)
                    instance = new StickerLoader();
            }
        }
        return instance;
    }

    /**
     * The sticker pages of the asset set: its files are listed and wrapped into a page when
     * subscribed to.
     */
    @SuppressWarnings("unchecked")
    public Observable<List<MaterialPage>> loadEmojiPages(Context context) {
        return Observable.create(new StickerAssetListSource(this, context)).map(new EmojiPagesMapper(this));
    }

    /**
     * Wraps the emoji asset files into a single page of sticker items.
     */
    List<MaterialPage> createEmojiPages(String[] files) {
        List<MaterialPage> pages = new ArrayList<>();
        // The page and every item built below share this one category object. Its fields are not
        // filled in here.
        VCProto.MaterialCategory category = new VCProto.MaterialCategory();
        List items = new ArrayList<>();
        // Items keep the order in which the asset manager listed the files.
        for (int i = 0; i < files.length; i++) {
            VCProto.Material sticker = new VCProto.Material();
            sticker.name = files[i];
            String name = sticker.name;
            // The URL points into the APK assets. For a file a.png, it is the asset folder path,
            // then a separator, then a.png.
            sticker.thumbUrl = "file:///android_asset/message_sticker.classic.en.videochat" + File.separator + name;
            items.add(ChatMaterialLoader.buildMaterialItem(category, null, sticker));
        }
        MaterialPage.Builder builder = MaterialPage.builder();
        builder.category = category;
        // Items are passed to ListPaginator.paginate with a size of 8 to form the page's rows. An
        // empty file list still yields one page, holding whatever paginate returns for no items.
        builder.rows = ListPaginator.paginate(items, 8);
        pages.add(builder.build());
        return pages;
    }
}
