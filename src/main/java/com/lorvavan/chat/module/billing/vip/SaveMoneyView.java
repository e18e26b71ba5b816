/*
 * Draws a diagonal corner ribbon: a filled band across the top-left corner in the styled corner
 * colour, with white text laid along a 45-degree line inside it. Styled attributes are read once
 * at construction. Both paths are rebuilt from the view size in onSizeChanged, so they exist only
 * after the first size change, and onDraw depends on them.
 */
package com.lorvavan.chat.module.billing.vip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.mumu.videochat.india.R;

public class SaveMoneyView extends View {
    public SaveMoneyView(Context context) {
        super(context);
        init(null);
    }

    public SaveMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SaveMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private int mWidth;// view的宽
    private int mHeight;//view的高
    private int cornerColor;// 角标的颜色
    private float textSize;// 字体的大小
    private  String text;// 字体内容


    private Paint backgroundPaint;
    private Paint textPaint;
    private Path backgroundPath;
    private Path textPath;
    private String saveMoney = "Save 10%";
    /**
     * 字体在 TextPath 中的 x 偏移量，用于对齐
     */
    private int textOffsetX;


    /**
     * Attribute indexes 0, 1 and 2 of DiscountCorner are read as colour, text and size. Without
     * attrs, the colour and size stay 0 and the text stays null.
     */
    private void init(AttributeSet attrs) {

        TypedArray ta = null;
        if(attrs != null) {
            ta = getContext().obtainStyledAttributes(attrs, R.styleable.DiscountCorner);
        }
        if(ta != null) {
            try{
                cornerColor = ta.getColor(0, Color.RED);
                textSize = ta.getDimension(2, 12);
                text = ta.getString(1);
            }finally {
                ta.recycle();
            }
        }

        //处理 Background 的一些属性
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);//抗锯齿
        backgroundPaint.setColor(cornerColor);//背景颜色
        backgroundPaint.setStyle(Paint.Style.FILL);//填充风格（填满，空心）
        //初始化 Text 的一些相关属性
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        // Stroke style draws glyph outlines rather than filled letters.
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(textSize);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //初始化
        initSize(w, h);
    }

    /**
     * 初始化一些尺寸数据
     */
    private void initSize(int w, int h) {
        // 保存尺寸大小
        mWidth = w;
        mHeight = h;
        //初始化 Path 等
        initTextPath();
        initBackgroundPath();
    }
    /**
     * 初始化 Text 的 Path 数据
     */
    private void initTextPath() {
        // 初始化 TextPath
        textPath = new Path();
        // The division happens before the multiplication, e.g. height 40 gives 10 * 3 = 30.
        int threeQuarterHeight = mHeight / 4 * 3;

        int textHeight = getTextHeight(textPaint);
        // Worked through with height 40, text height 16 and width 40: intercept is 38, and the
        // diagonal from (0,38) to (38,0) truncates to 53. Half of that is 26, and minus 20 gives
        // an offset of 6.
        int textWidth = getTextWidth(textPaint, text);

        // 斜线与两条边的截距：高度的四分之三加半个字高
        int intercept = threeQuarterHeight + textHeight / 2;
        // 文字在斜线上居中
        textOffsetX = (int) Math.sqrt(Math.pow(intercept, 2) * 2) / 2 - textWidth / 2;

        //绘制 textPath
        textPath.moveTo(0, intercept);
        // Text follows the path's direction, so it runs from bottom-left up to top-right along
        // this line.
        textPath.lineTo(intercept, 0);

        textPath.close();


    }
    /**
     * 初始化背景有的 Path 数据
     */
    private void initBackgroundPath() {
        //初始化 BackgroundPath
        backgroundPath = new Path();

        //绘制 backgroundPath
        backgroundPath.moveTo(0, mHeight);
        // Band outline: from the bottom-left corner up the left edge to half height, across the
        // diagonal to half width on the top edge, along to the top-right corner, then closing
        // straight back to the start.
        backgroundPath.lineTo(0, mHeight / 2);
        backgroundPath.lineTo(mWidth / 2, 0);
        backgroundPath.lineTo(mWidth, 0);

        backgroundPath.close();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景
        canvas.drawPath(backgroundPath, backgroundPaint);


        // 绘制文字
        canvas.drawTextOnPath(text, textPath, textOffsetX, 0, textPaint);
    }


    /**
     * 获取文本高度
     */
    protected int getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) (fm.bottom - fm.top);
    }
    /**
     * 获取文本宽度
     */
    protected int getTextWidth(Paint paint, String text) {
        // Empty or null text measures 0, which leaves textOffsetX at half the diagonal.
        return !TextUtils.isEmpty(text) ? (int) paint.measureText(text) : 0;
    }

    /**
     * Only the text is stored. textOffsetX is recomputed only when a layout actually changes the
     * size, so otherwise the new text is positioned with the previous text's width.
     */
    public void setText(String s){
        this.text = s;
        requestLayout();
    }



}
