/*
 * Warps each tracked face in a fragment shader by sampling the input at displaced coordinates:
 * eyes are magnified, and the contour, chin sides, chin, cheeks and eye-side points are pulled
 * toward the nose. Landmarks come from the FaceProcessor on every draw, strengths from
 * setSlimStrength and the frame size from onSizeChanged, all fed to the shader as uniforms. With
 * several faces the frame is drawn once per face, each pass reading the previous pass's output
 * from a temp buffer and the last pass writing the real target. isEnable turns the filter off
 * while every strength holds its default value.
 */
package com.zenralix.media.filter;

import com.zenralix.media.face.FaceInfo;
import com.zenralix.media.face.FaceProcessor;
import com.zenralix.media.filter.texture.FrameBuffer;
import com.zenralix.media.filter.texture.RenderTarget;
import com.zenralix.media.gl.GlUtils;
import com.zenralix.media.shader.ShaderParam;

import java.util.List;

/**
 * Slim filter which use FaceProcessor to deal with face informations.
 */
public final class FaceSlimFilter extends GlFilter {
    /**
     * Frame width and height divided by 1000; the default equals what onSizeChanged computes for
     * 720×1280. Only their ratio shapes the warp, since every distance and radius in the shader is
     * taken in the same scaled space.
     */
    private float[] frameSize = new float[]{0.72f, 1.28f};
    /**
     * Eye 0 and the other strengths 1.0 are the values isEnable treats as neutral.
     */
    private float eyeStrength = 0f;
    private float faceStrength = 1.0f;
    private float cheekStrength = 1.0f;
    private float chinStrength = 1.0f;
    /**
     * Read on every draw; getFaceResults returns a copy, so the list cannot change while the loop
     * runs.
     */
    private FaceProcessor faceProcessor;
    // Temp targets alternate between the two pools, so no pass reads the buffer it draws into.
    private final TargetPool swapPool = new TargetPool();

    /**
     * The fragment shader multiplies textureCoordinate and every landmark by width and height,
     * moves the sample point newCoord through the eye, contour, chin-side, chin, cheek and
     * eye-side steps while found_face is positive, then divides back and samples there; with
     * found_face 0 each pixel samples itself. The eye step scales the distance to eyea or eyeb
     * within 0.3 of the eye distance by (d/r)^eye_strength: with eye_strength 0.2 and d = r/2 the
     * weight is 0.5^0.2 ≈ 0.87, pulling samples toward the eye center and magnifying it, while
     * eye_strength 0 gives weight 1.
     */
    public FaceSlimFilter(FaceProcessor faceProcessor) {
        // faceStretch returns the origin-to-target vector clamped to radius and scaled by 1 −
        // distance/radius (every call passes curve 1.0), and the caller subtracts it, so a pixel
        // near a landmark samples from farther out and the contour appears moved toward the
        // target. Each target lies on the line from nose, or from chinCenter (70% of the way to
        // chin) for the chin sides, scaled by a strength: face_strength 0.9 puts targetleftF 10%
        // closer to nose, and strength 1.0 gives a zero vector. Chin sides scale by (face_strength
        // − 0.01)·(chin_strength − 0.01), which is 0.9801 at 1.0 and 1.0; eye-side points use
        // cheek_strength.
        super("" +
                        "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                "" +
                        "precision highp float;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform float eye_strength;\n" +
                        "uniform float face_strength;\n" +
                        "uniform float chin_strength;\n" +
                        "uniform float cheek_strength;\n" +
                        "uniform float width;\n" +
                        "uniform float height;\n" +
                        "uniform float found_face;\n" +
                        "uniform vec2 p_faceleft;\n" +
                        "uniform vec2 p_chin;\n" +
                        "uniform vec2 p_faceright;\n" +
                        "uniform vec2 p_nose;\n" +
                        "uniform vec2 p_eyea;\n" +
                        "uniform vec2 p_eyeb;\n" +
                        "uniform vec2 p_chinleft;\n" +
                        "uniform vec2 p_chinright;\n" +
                        "uniform vec2 p_cheekleft;\n" +
                        "uniform vec2 p_cheekright;\n" +
                        "uniform vec2 p_eyeleft;\n" +
                        "uniform vec2 p_eyeright;\n" +
                        "\n" +
                        "vec2 faceStretch(vec2 textureCoord, vec2 originPosition, vec2 targetPosition, float radius, float curve) {\n" +
                        "    vec2 direction = targetPosition - originPosition;\n" +
                        "    float lengthA = length(direction);\n" +
                        "    if(lengthA == 0.0){\n" +
                        "        return direction;\n" +
                        "    }\n" +
                        "    float lengthB = min(lengthA, radius);\n" +
                        "    direction *= lengthB / lengthA;\n" +
                        "    float infect = distance(textureCoord, originPosition)/radius;\n" +
                        "    infect = clamp(1.0-infect,0.0,1.0);\n" +
                        "    infect = pow(infect, curve);\n" +
                        "    return direction * infect;\n" +
                        "}\n" +
                        "void main() {\n" +
                        "    vec2 newCoord = vec2(textureCoordinate.x*width,textureCoordinate.y*height);\n" +
                        "    if(found_face > 0.0) {\n" +
                        "        vec2 eyea = vec2(p_eyea.x * width, p_eyea.y * height);\n" +
                        "        vec2 eyeb = vec2(p_eyeb.x * width, p_eyeb.y * height);\n" +
                        "        vec2 faceleft = vec2(p_faceleft.x * width, p_faceleft.y * height);\n" +
                        "        vec2 faceright = vec2(p_faceright.x * width, p_faceright.y * height);\n" +
                        "        vec2 chinleft = vec2(p_chinleft.x * width, p_chinleft.y * height);\n" +
                        "        vec2 chinright = vec2(p_chinright.x * width, p_chinright.y * height);\n" +
                        "        vec2 cheekleft = vec2(p_cheekleft.x * width, p_cheekleft.y * height);\n" +
                        "        vec2 cheekright = vec2(p_cheekright.x * width, p_cheekright.y * height);\n" +
                        "        vec2 eyeleft = vec2(p_eyeleft.x * width, p_eyeleft.y * height);\n" +
                        "        vec2 eyeright = vec2(p_eyeright.x * width, p_eyeright.y * height);\n" +
                        "        vec2 nose = vec2(p_nose.x * width, p_nose.y * height);\n" +
                        "        vec2 chin = vec2(p_chin.x * width, p_chin.y * height);\n" +
                        "        vec2 chinCenter = nose + (chin - nose) * 0.7;\n" +
                        "        float weight = 0.0;\n" +
                        "        float face_width = distance(eyea,eyeb);\n" +
                        "        float eyeRadius = face_width*0.30;\n" +
                        "        float dis_eye1 = distance(newCoord, eyea);\n" +
                        "        if(dis_eye1 < eyeRadius) {\n" +
                        "            weight = pow(dis_eye1 / eyeRadius, eye_strength);\n" +
                        "            newCoord = eyea + (newCoord - eyea)*weight;\n" +
                        "        }\n" +
                        "        float dis_eye2 = distance(newCoord, eyeb);\n" +
                        "        if(dis_eye2 < eyeRadius) {\n" +
                        "            weight = pow(dis_eye2 / eyeRadius, eye_strength);\n" +
                        "            newCoord = eyeb + (newCoord - eyeb)*weight;\n" +
                        "        }\n" +
                        "        float radius = face_width*1.0;\n" +
                        "        vec2 leftF = faceleft;\n" +
                        "        vec2 targetleftF = nose + (leftF - nose) * face_strength;\n" +
                        "        vec2 leftFplus = vec2(0.0);\n" +
                        "        leftFplus = faceStretch(newCoord, leftF, targetleftF, radius, 1.0);\n" +
                        "        newCoord = newCoord - leftFplus;\n" +
                        "        vec2 rightF = faceright;\n" +
                        "        vec2 targetrightF = nose + (rightF - nose) * face_strength;\n" +
                        "        vec2 rightFplus = vec2(0.0);\n" +
                        "        rightFplus = faceStretch(newCoord, rightF, targetrightF, radius, 1.0);\n" +
                        "        newCoord = newCoord - rightFplus;\n" +
                        "        radius = face_width*1.2;\n" +
                        "        vec2 leftC = chinleft;\n" +
                        "        vec2 targetleftC = chinCenter + (leftC - chinCenter) * (face_strength-0.01)*(chin_strength-0.01);\n" +
                        "        vec2 leftCplus = vec2(0.0);\n" +
                        "        leftCplus = faceStretch(newCoord, leftC, targetleftC, radius, 1.0);\n" +
                        "        newCoord = newCoord - leftCplus;\n" +
                        "        vec2 rightC = chinright;\n" +
                        "        vec2 targetrightC = chinCenter + (rightC - chinCenter) * (face_strength-0.01)*(chin_strength-0.01);\n" +
                        "        vec2 rightCplus = vec2(0.0);\n" +
                        "        rightCplus = faceStretch(newCoord, rightC, targetrightC, radius, 1.0);\n" +
                        "        newCoord = newCoord - rightCplus;\n" +
                        "        radius = distance(nose, chin);\n" +
                        "        vec2 targetleftChin = nose + (chin - nose) * chin_strength;\n" +
                        "        vec2 chinplus = faceStretch(newCoord, chin, targetleftChin, radius, 1.0);\n" +
                        "        newCoord = newCoord - chinplus;\n" +
                        "        radius = distance(cheekleft, nose);\n" +
                        "        vec2 leftCheek = cheekleft;\n" +
                        "        vec2 targetleftCheek = nose + (leftCheek - nose) * cheek_strength;\n" +
                        "        vec2 leftCheekplus = vec2(0.0);\n" +
                        "        leftCheekplus = faceStretch(newCoord, leftCheek, targetleftCheek, radius, 1.0);\n" +
                        "        newCoord = newCoord - leftCheekplus;\n" +
                        "        radius = distance(cheekright, nose);\n" +
                        "        vec2 rightCheek = cheekright;\n" +
                        "        vec2 targetrightCheek = nose + (rightCheek - nose) * cheek_strength;\n" +
                        "        vec2 rightCheekplus = vec2(0.0);\n" +
                        "        rightCheekplus = faceStretch(newCoord, rightCheek, targetrightCheek, radius, 1.0);\n" +
                        "        newCoord = newCoord - rightCheekplus;\n" +
                        "        radius = distance(eyeleft, nose);\n" +
                        "        vec2 leftEye = eyeleft;\n" +
                        "        vec2 targetleftEye = nose + (leftEye - nose) * cheek_strength;\n" +
                        "        vec2 leftEyeplus = vec2(0.0);\n" +
                        "        leftEyeplus = faceStretch(newCoord, leftEye, targetleftEye, radius, 1.0);\n" +
                        "        newCoord = newCoord - leftEyeplus;\n" +
                        "        radius = distance(eyeright, nose);\n" +
                        "        vec2 rightEye = eyeright;\n" +
                        "        vec2 targetrightEye = nose + (rightEye - nose) * cheek_strength;\n" +
                        "        vec2 rightEyeplus = vec2(0.0);\n" +
                        "        rightEyeplus = faceStretch(newCoord, rightEye, targetrightEye, radius, 1.0);\n" +
                        "        newCoord = newCoord - rightEyeplus;\n" +
                        "    }\n" +
                        "    newCoord = vec2(newCoord.x/width, newCoord.y/height);\n" +
                        "    gl_FragColor = texture2D(inputImageTexture, newCoord);\n" +
                        "}");
        this.faceProcessor = faceProcessor;
    }

    @Override
    public void init() {
        // Strength and size uniforms are seeded from the fields, so values set by setSlimStrength
        // or onSizeChanged before init still reach the shader.
        super.init();
        addParam("eye_strength", ShaderParam.ParamType.FLOAT1, eyeStrength);
        addParam("face_strength", ShaderParam.ParamType.FLOAT1, faceStrength);
        addParam("chin_strength", ShaderParam.ParamType.FLOAT1, chinStrength);
        addParam("cheek_strength", ShaderParam.ParamType.FLOAT1, cheekStrength);
        addParam("width", ShaderParam.ParamType.FLOAT1, frameSize[0]);
        addParam("height", ShaderParam.ParamType.FLOAT1, frameSize[1]);
        // The per-face uniforms are only declared here; draw sets them before each pass.
        declareParam("found_face", ShaderParam.ParamType.FLOAT1);
        declareParam("p_eyea", ShaderParam.ParamType.POINT_F);
        declareParam("p_eyeb", ShaderParam.ParamType.POINT_F);
        declareParam("p_nose", ShaderParam.ParamType.POINT_F);
        declareParam("p_faceleft", ShaderParam.ParamType.POINT_F);
        declareParam("p_faceright", ShaderParam.ParamType.POINT_F);
        declareParam("p_cheekleft", ShaderParam.ParamType.POINT_F);
        declareParam("p_cheekright", ShaderParam.ParamType.POINT_F);
        declareParam("p_eyeleft", ShaderParam.ParamType.POINT_F);
        declareParam("p_eyeright", ShaderParam.ParamType.POINT_F);
        declareParam("p_chin", ShaderParam.ParamType.POINT_F);
        declareParam("p_chinleft", ShaderParam.ParamType.POINT_F);
        declareParam("p_chinright", ShaderParam.ParamType.POINT_F);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        // E.g. 1080×1920 gives 1.08 and 1.92.
        frameSize[0] = width / 1000.0f;
        frameSize[1] = height / 1000.0f;
        setParam("width", frameSize[0]);
        setParam("height", frameSize[1]);
    }

    @Override
    public void draw(RenderTarget renderTarget) {
        List<FaceInfo> results = faceProcessor.getFaceResults();
        int count = results.size();
        // No face: one pass with found_face 0 copies the input unchanged.
        if (count == 0) {
            setParam("found_face", 0.0f);
            super.draw(renderTarget);
            return;
        }
        // One pass per face, alternating temp pools: with three faces, face 0 draws into a
        // targetPool buffer, face 1 reads it and draws into a swapPool buffer, and face 2 reads
        // that and draws into renderTarget; a single face goes straight to renderTarget.
        setParam("found_face", 1.0f);
        // process all face results
        for (int i = 0; i < count; i++) {
            // use temp target to render if not last
            RenderTarget outputTarget = (i < count - 1) ? (i % 2 == 0 ? targetPool : swapPool).obtain(renderTarget.getWidth(), renderTarget.getHeight()) : renderTarget;
            // The shader scales these points exactly like textureCoordinate, so they must arrive
            // in texture-coordinate space.
            FaceInfo info = results.get(i);
            setParam("p_nose", GlUtils.toGlPoint(info.getNose()));
            setParam("p_faceleft", GlUtils.toGlPoint(info.getFaceLeft()));
            setParam("p_faceright", GlUtils.toGlPoint(info.getFaceRight()));
            setParam("p_cheekleft", GlUtils.toGlPoint(info.getCheekLeft()));
            setParam("p_cheekright", GlUtils.toGlPoint(info.getCheekRight()));
            setParam("p_eyea", GlUtils.toGlPoint(info.getEyeA()));
            setParam("p_eyeb", GlUtils.toGlPoint(info.getEyeB()));
            setParam("p_eyeleft", GlUtils.toGlPoint(info.getEyeLeft()));
            setParam("p_eyeright", GlUtils.toGlPoint(info.getEyeRight()));
            setParam("p_chin", GlUtils.toGlPoint(info.getChin()));
            setParam("p_chinleft", GlUtils.toGlPoint(info.getChinLeft()));
            setParam("p_chinright", GlUtils.toGlPoint(info.getChinRight()));
            // All twelve point uniforms are set before this pass, so each pass warps only the face
            // at index i.
            super.draw(outputTarget);
            // The next face is slimmed on top of this one.
            if (outputTarget != renderTarget) setInputTexture(0, (FrameBuffer) outputTarget);
        }
    }

    @Override
    public void release() {
        super.release();
        // swapPool is this class's own pool and needs its own release.
        swapPool.release();
    }

    @Override
    public boolean isEnable() {
        // False at the defaults, so the pass can be skipped; any positive strength of type 5, 6 or
        // 7 turns it on.
        return super.isEnable() &&
                (eyeStrength > 0 || faceStrength < 1.0
                        || cheekStrength < 1.0 || chinStrength < 1.0);
    }

    public void setSlimStrength(int type, float strength) {
        // Each unit of strength adds 0.2 to eye_strength, takes 0.05 off face_strength and
        // cheek_strength, or takes 0.1 off chin_strength; e.g. type 6 at 2 gives 0.9, and a
        // strength of 0 restores the default.
        switch (type) {
            case 5:
                eyeStrength = strength * 0.2f;
                setParam("eye_strength", eyeStrength);
                break;
            case 6:
                faceStrength = 1.0f - strength * 0.05f;
                // Cheek strength follows face strength, and no type sets it alone.
                cheekStrength = faceStrength;
                setParam("face_strength", faceStrength);
                setParam("cheek_strength", cheekStrength);
                break;
            case 7:
                chinStrength = 1.0f - strength * 0.1f;
                setParam("chin_strength", chinStrength);
                break;
            default:
                break;
        }
    }
}
