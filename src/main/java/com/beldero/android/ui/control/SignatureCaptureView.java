/*
 * Captures a handwritten signature: finger strokes are drawn live as a path and committed into an
 * offscreen bitmap, which onDraw paints under the in-progress stroke and a cursor circle. A
 * previously saved bitmap can be shown instead, and it locks drawing until Clear is pressed.
 * UpdateSignatureCaptureViewWithContext wires the external Done and Clear buttons and the prompt
 * label. It has to run before the first touch, because onTouchEvent reads doneButton. The Clear
 * handler and onTouchEvent toggle those controls to track whether a signature exists.
 */
package com.beldero.android.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class SignatureCaptureView extends View {

    /**
     * Holds every committed stroke. It is rebuilt blank on each size change.
     */
    private Bitmap mBitmap;
    /**
     * Signature passed in through UpdateSignatureCaptureViewWithContext; while non-null,
     * onSizeChanged shows it and disables drawing, and Clear sets it back to null.
     */
    private Bitmap savedBitmap;
    private Canvas mCanvas;
    private Path mPath;
    private Paint mBitmapPaint;
    private Paint mPaint;
    private Button clearButton;
    /**
     * Last size seen by onSizeChanged, reused by the Clear handler to rebuild a blank bitmap of
     * the same size.
     */
    public int width;
    public int height;
    private Button doneButton;

    /**
     * Last point added to mPath; it serves as the next curve's control point and as the origin for
     * the tolerance check.
     */
    private float mX, mY;
    /**
     * Minimum movement in pixels on either axis before a move adds a segment; a move from (10,10)
     * to (12,13) is ignored because dx=2 and dy=3 are both below 4.
     */
    private static final float TOUCH_TOLERANCE = 4;
    private Paint circlePaint;
    private Path circlePath;
    private boolean readonly;
    private TextView textLabel;


    public Bitmap getSavedBitmap()
    {
        return savedBitmap;
    }


    public SignatureCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(0xFF000000);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(12);

        mPath = new Path();

        mBitmapPaint = new Paint(Paint.DITHER_FLAG);

        circlePaint = new Paint();
        circlePath = new Path();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.BLUE);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeJoin(Paint.Join.MITER);
        circlePaint.setStrokeWidth(4f);

        this.setDrawingCacheEnabled(true);

    }

    /**
     * Both buttons start disabled until a stroke is drawn or a saved bitmap is laid out; in
     * read-only mode all controls are hidden and the view itself is disabled.
     */
    public void UpdateSignatureCaptureViewWithContext(Button button, Button button1, TextView textLabel, Bitmap bitmapFromRuntimeString, boolean readOnly)
    {
        this.doneButton = button;
        this.clearButton = button1;
        this.textLabel = textLabel;
        doneButton.setEnabled(false);
        clearButton.setEnabled(false);
        this.savedBitmap = bitmapFromRuntimeString;

        this.readonly = readOnly;
        if(readOnly) {
            doneButton.setVisibility(INVISIBLE);
            clearButton.setVisibility(INVISIBLE);
            textLabel.setVisibility(INVISIBLE);
            setEnabled(false);
        }

        clearButton.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View view)
            {
                // Dropping savedBitmap first makes the direct onSizeChanged call skip its
                // saved-image branch and build a blank bitmap; Done is made visible again because
                // onTouchEvent ignores input while it is hidden.
                savedBitmap = null;
                //set empty bitmap
                mPath.reset();
                setDrawingCacheEnabled(false);
                onSizeChanged(width, height, width, height);
                invalidate();
                setDrawingCacheEnabled(true);
                setEnabled(true);
                button.setVisibility(VISIBLE);
                button.setEnabled(false);
                button1.setEnabled(false);
                SignatureCaptureView.this.textLabel.setVisibility(VISIBLE);

            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;

        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        // With a saved signature only Clear is usable; Done stays hidden, so onTouchEvent refuses
        // touches until Clear runs.
        if(savedBitmap != null) {
            doneButton.setVisibility(INVISIBLE);
            clearButton.setEnabled(true);
            textLabel.setVisibility(INVISIBLE);
            setEnabled(false);
            mBitmap = Bitmap.createScaledBitmap(getSavedBitmap(), getWidth(), getHeight(), true);

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Layer order: committed strokes, then the stroke in progress, then the blue cursor circle
        // on top.
        canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
        canvas.drawPath(mPath, mPaint);
        canvas.drawPath(circlePath, circlePaint);
    }

    private void touch_start(float x, float y) {
        // Each stroke starts a fresh path because earlier strokes already live in mBitmap.
        mPath.reset();
        mPath.moveTo(x, y);
        this.mX = x;
        this.mY = y;
    }
    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // Ends at the midpoint, with the previous point as control, to smooth the line: from
            // (0,0) to (10,20) the curve ends at (5,10).
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;

            circlePath.reset();
            circlePath.addCircle(mX, mY, 30, Path.Direction.CW);
        }
    }
    private void touch_up() {
        // Extends the path to the final touch point; a tap with no accepted move still leaves a
        // dot thanks to the round cap.
        mPath.lineTo(mX, mY);
        circlePath.reset();
        // commit the path to our offscreen
        mCanvas.drawPath(mPath, mPaint);
        // kill this so we don't double draw
        mPath.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed when the view is read-only or showing a
        // saved signature.
        if (readonly || doneButton.getVisibility() != VISIBLE) {
            return false;
        }

        // Any accepted touch counts as signing: Done and Clear are enabled and the prompt label is
        // hidden.
        doneButton.setEnabled(true);
        clearButton.setEnabled(true);
        textLabel.setVisibility(INVISIBLE);

        float x = event.getX();
        float y = event.getY();

        // Other actions, such as ACTION_CANCEL, change nothing, yet the event is still reported as
        // consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touch_start(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touch_move(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                invalidate();
                break;
        }
        return true;
    }
}
