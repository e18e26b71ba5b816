package com.zenralix.media.face;

import com.zenralix.media.filter.texture.RenderTarget;
import com.zenralix.media.filter.texture.TextureInput;

import java.util.ArrayList;
import java.util.List;

/**
 * Face processor to handle face render action.
 */
public abstract class FaceProcessor {

    /**
     * The screen width of the target.
     */
    protected int width;

    /**
     * The screen height of the target.
     */
    protected int height;

    /**
     * The screen rotation of the target to show.
     */
    protected int rotation;

    /**
     * Whether the screen is mirrored to show.
     */
    protected boolean mirrored;

    /**
     * Whether the screen is flipped to show.
     */
    boolean flipped = false;

    /**
     * Current started state.
     */
    protected boolean started = false;

    /**
     * Item directory or path to render.
     */
    protected String itemPath = null;

    /**
     * Max faces to detect.
     */
    protected int maxFaces = 2;

    /**
     * Face info list.
     * Accessed from other thread, do not use directly !
     */
    protected List<FaceInfo> faceResults = new ArrayList<>();

    /**
     * Configure this processor to render.
     *
     * @param width    the screen width of the target
     * @param height   the screen height of the target
     * @param rotation the screen rotation of the target
     * @param mirrored whether the screen is mirrored
     */
    public void configure(int width, int height, int rotation, boolean mirrored) {
        // Values are only stored. FaceUnityProcessor reads height and width to scale landmarks,
        // and reads mirrored only when an item is created.
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.mirrored = mirrored;
    }

    /**
     * The item path currently set.
     *
     * @return the item path
     */
    public final String getItemPath() {
        return this.itemPath;
    }

    /**
     * Set item directory to render.
     *
     * @param itemPath the item directory path
     */
    public void setItemPath(String itemPath) {
        // No reload happens here; subclasses decide when a new path takes effect.
        this.itemPath = itemPath;
    }

    /**
     * Retrieve face info.
     *
     * @return face info copied
     */
    public final synchronized List<FaceInfo> getFaceResults() {
        // thread safe
        return new ArrayList<>(faceResults);
    }

    /**
     * Start the processor that might alloc resources.
     */
    public void start() {
    }

    /**
     * Stop the processor that should free resource.
     */
    public void stop() {
    }

    /**
     * Process the input texture to the render target.
     *
     * @param input  target input
     * @param output target output to render
     * @return output texture handle
     */
    public int process(TextureInput input, RenderTarget output) {
        // The base returns 0, not the input texture, so a subclass must override this to produce
        // any output.
        return 0;
    }
}
