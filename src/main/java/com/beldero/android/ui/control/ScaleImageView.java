/*
 * Shows an image that, once a scalable setter is used, is drawn through a Matrix and supports
 * double-tap zoom toggling, two-finger pinch zoom and one-finger dragging. The three-argument
 * setters set the flag and call initialize, which creates the matrix, records the drawable's size
 * and builds a GestureDetector. Each layout pass runs setFrame, which fits the drawable to the
 * view and stores that fit as the minimum scale. Touches reach onTouchEvent, which offers them to
 * the detector first, then pinches or drags, always finishing with cutting to keep the image
 * inside the view. The listener receives single taps and zoomed-in or zoomed-out notices.
 */
package com.beldero.android.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.beldero.android.core.contract.IScalableImageViewListener;

public class ScaleImageView extends ImageView implements View.OnTouchListener {

    // 縮尺可能か ( このクラスで実装した機能を使う場合はtrue )
    private boolean _scalable;

    // ビューのサイズ
    private int _width, _height;

    // ドロワブルのサイズ
    private int _intrinsicWidth, _intrinsicHeight;

    // 座標変換を行うためのMatrixとその要素を保存する領域
    private Matrix _matrix;
    /**
     * Shared buffer that getValue refills on every read, so no array is allocated per lookup.
     */
    private final float[] _matrixValues = new float[9];

    // 等倍表示時の拡大率
    private float _minScale;

    // 現在の拡大率
    private float _scale;

    // 最大拡大率
    private float MAX_SCALE = 5.0f;

    // ドラッグ操作の前回のイベントの座標を保存する変数
    private int _prevMoveX, _prevMoveY;

    // ピンチ操作の前回のイベントの座標を保存する変数
    private float _prevDistance;

    // 拡大操作中か否かを表すフラグ
    private boolean _isScaling;

    // 縮尺と移動を同時に扱うためのクラス
    private android.view.GestureDetector _detector;

    String TAG = null;

    private Context _context;

    /**
     * Receives single taps and zoom-state notices from the detector, maxZoomTo and zoomTo; set
     * through setTapListeners.
     */
    private IScalableImageViewListener _listener;

    /**
     * Constructors start non-scalable, so initialize only registers the touch listener; the matrix
     * and detector are created by a scalable setter.
     */
    public ScaleImageView(Context context) {
        super(context);
        TAG = "ScaleImageView";
        _context = context;
        _scalable = false;
        initialize();
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TAG = "ScaleImageView";
        _context = context;
        _scalable = false;
        initialize();
    }

    /**
     * The base setter runs first so that initialize reads the size of the new drawable, not the
     * old one.
     */
    public void setImageDrawable(Drawable drawable, boolean scalable) {
        super.setImageDrawable(drawable);
        _scalable = scalable;
        initialize();
    }

    public void setImageBitmap(Bitmap bitmap, boolean scalable) {
        super.setImageBitmap(bitmap);
        _scalable = scalable;
        initialize();
    }

    public void setImageResource(int resId, boolean scalable) {
        super.setImageResource(resId);
        _scalable = scalable;
        initialize();
    }

    public void setTapListeners(IScalableImageViewListener listener){
        _listener = listener;
    }


    private void initialize() {
        // イベントの設定を行う
        setOnTouchListener(this);

        // The matrix and detector are created only here; setFrame and onTouchEvent use them only
        // while _scalable is true.
        if (_scalable) {
            // Matrixを利用して位置と座標の制御を行う
            setScaleType(ScaleType.MATRIX);

            // Matrixの初期化
            _matrix = new Matrix();

            // ドロワブルのサイズを取得する
            Drawable drawable = getDrawable();
            // Without a drawable the intrinsic sizes keep their previous values, 0 before any
            // image is set.
            if (drawable != null) {
                _intrinsicWidth = drawable.getIntrinsicWidth();
                _intrinsicHeight = drawable.getIntrinsicHeight();

                // イベントの設定を行う
                setOnTouchListener(this);
            }

            // GestureDetectorのインスタンス生成
            _detector = new android.view.GestureDetector(_context, new GestureDetector.SimpleOnGestureListener(){
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Toggles between fitted and maximum zoom around the tap point, then clamps
                    // the result inside the view.
                    maxZoomTo((int) e.getX(), (int) e.getY());
                    cutting();
                    return super.onDoubleTap(e);
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    _listener.onSingleTap();
                    return super.onSingleTapUp(e);
                }
            });
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Runs whenever layout assigns bounds, and each run rebuilds the matrix from identity, so
        // any zoom or pan is reset.
        if (_scalable) {
            // ビューのサイズを取得する
            _width = r - l;
            _height = b - t;

            int tx = 0, ty = 0;

            // MatrixをIdentity（初期状態）にする
            _matrix.reset();

            // ドロワブルの横幅がImageViewの横幅に収まるようにスケーリングを行う
            _scale = (float) _width / (float) _intrinsicWidth;
            // Fits width first and falls back to height if the image would be too tall: view
            // 1000x800 with a 500x500 drawable gives 2.0, and 2.0*500=1000 > 800, so the scale
            // becomes 800/500=1.6.
            if ((_scale * _intrinsicHeight) > _height) {
                // スケール後の高さが、ビューの高さより大きい場合
                _scale = (float) _height / (float) _intrinsicHeight;

                // スケーリングする
                _matrix.postScale(_scale, _scale);

                // ビューの中央にドロワブルがくるように、引数を計算する
                tx = (r - _width) / 2;

            } else {
                // スケール後の高さが、ビューの高さより大きくない場合

                // スケーリングする
                _matrix.postScale(_scale, _scale);

                // ビューの中央にドロワブルがくるように、引数を計算する
                ty = (b - _height) / 2;
            }

            // ビューの中央にドロワブルが表示されるように平行移動を行う
            _matrix.postTranslate(tx, ty);

            // MatrixをImageViewに設定する
            setImageMatrix(_matrix);

            // 全体表示時の拡大率を最小拡大率とする
            _minScale = _scale;
            // Centres the fitted image along any axis where it is smaller than the view; in the
            // example above, the 800-pixel-wide image gets a shift of (1000-800)/2=100.
            cutting();
        }
        return super.setFrame(l, t, r, b);
    }

    // Matrixの指定した要素の値を取得する
    protected float getValue(Matrix matrix, int valueIndex) {
        matrix.getValues(_matrixValues);
        return _matrixValues[valueIndex];
    }

    // 横方向の拡大率を取得する
    protected float getScale() {
        // Reading only the X scale is enough, because every postScale call passes the same factor
        // for both axes.
        return getValue(_matrix, Matrix.MSCALE_X);
    }

    // 横方向の片寄せ具合を取得する
    public float getTranslateX() {
        return getValue(_matrix, Matrix.MTRANS_X);
    }

    // 縦方向の片寄せ具合を取得する
    protected float getTranslateY() {
        return getValue(_matrix, Matrix.MTRANS_Y);
    }

    // 原寸大表示と等倍表示を切り替える
    // x, yは拡大中心の座標
    protected void maxZoomTo(int x, int y) {

        // A scale up to 0.1 above the fit counts as fitted. With _minScale 1.6 and current 1.65,
        // the factor is 5/1.65, giving exactly MAX_SCALE; at 3.0 it is 1.6/3.0, returning to the
        // fit. This notice follows any notice from zoomTo, so the listener sees it last.
        if ((_minScale == getScale())||((getScale() - _minScale) <= 0.1f)){
            // 等倍指定の場合は、最大拡大率へ
            zoomTo(MAX_SCALE / getScale(), x, y);
            _listener.onDoubleTap(true);
        } else {
            // 拡大中の場合は、等倍へ
            zoomTo(_minScale / getScale(), x, y);
            _listener.onDoubleTap(false);
        }
    }

    // 拡大・縮小処理を行う
    public void zoomTo(float scale, int x, int y) {
        // 最小拡大率以下の場合、拡大しない
        // 最大拡大率以上の場合、拡大しない
        if (getScale() * scale < _minScale) {
            // A result below the fitted scale is not applied at all, and the listener is told the
            // image is not zoomed.
            _listener.onDoubleTap(false);
            return;
        }else if (scale >= 1 && getScale() * scale > MAX_SCALE) {
            return;
        } else if (scale != 1){
            // A factor of exactly 1 still runs the matrix steps but sends no notice.
            _listener.onDoubleTap(true);
        }

        // 拡大・縮小処理を行う
        _matrix.postScale(scale, scale);

        // ビューの中央に位置するように平行移動を行う
        _matrix.postTranslate((-(_width * scale - _width) / 2),
                (-(_height * scale - _height) / 2));

        // ユーザのタッチポイントを起点に平行移動を行う
        _matrix.postTranslate(-(x - (_width / 2)) * scale, 0);
        // Together with the earlier translation this moves the touched point to the view centre:
        // with width 1000, x=700 and factor 2, that point lands at 1400-500-400=500.
        _matrix.postTranslate(0, -(y - (_height / 2)) * scale);

        // MatrixをImageViewに設定する
        setImageMatrix(_matrix);
    }

    // 画像が画面から切れないように表示する
    public void cutting() {
        // ドロワブル全体の横幅・縦幅を取得する
        final int width = (int) (_intrinsicWidth * getScale());
        // Scaled size of the whole drawable, used to decide which edges have moved past the view's
        // edges.
        final int height = (int) (_intrinsicHeight * getScale());

        // X方向へのPadding処理
        if (getTranslateX() < -(width - _width)) {
            // Pulls the right edge back to the view's right edge. For an image 800 wide in a 1000
            // view at tx=50, this moves tx to 200, the next check resets it to 0, and centring
            // then sets it to 100.
            _matrix.postTranslate(-(getTranslateX() + width - _width), 0);
        }
        if (getTranslateX() > 0) {
            _matrix.postTranslate(-getTranslateX(), 0);
        }

        // Y方向へのPadding処理
        if (getTranslateY() < -(height - _height)) {
            _matrix.postTranslate(0, -(getTranslateY() + height - _height));
        }
        if (getTranslateY() > 0) {
            _matrix.postTranslate(0, -getTranslateY());
        }

        // 中央寄せ
        if (width < _width) {
            // Runs after the edge checks, so an image narrower than the view always ends centred.
            _matrix.postTranslate((_width - width) / 2, 0);
        }
        if (height < _height) {
            _matrix.postTranslate(0, (_height - height) / 2);
        }

        // MatrixをImageViewに設定する
        setImageMatrix(_matrix);
    }


    // ２点間の距離を求める
    private float distance(float x0, float x1, float y0, float y1) {
        float x = x0 - x1;
        float y = y0 - y1;
        // 2点から距離を求める
        return (float) Math.sqrt((x * x) + (y * y));
    }

    // ビューの対角線の距離を求める
    private float dispDistance() {
        // The view diagonal normalises pinch movement, so the same finger travel zooms less on a
        // larger view.
        return (float) Math.sqrt((_width) * (_width) + (_height) * (_height));
    }

    // タッチイベントの処理
    // 常にtrueを返す
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 縮尺可能状態でない場合、何もせずに終了する
        if ( _scalable ) {
            // タッチ数を取得する
            final int fingerCount = event.getPointerCount();

            // 現在のタッチ状態を取得する
            final int action = event.getAction();

            // GestureDetectorにここで取得したイベントを渡す
            if (_detector.onTouchEvent(event)) {
                // GestureDetectorがイベントを処理した場合、処理を終了する
                return true;
            }

            // さらにイベントの処理判定を行う
            switch (action) {
                // Moves skip the switch and fall through to the pinch or drag handling below it.
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                // getAction is not masked, so pointer events keep their pointer-index bits; a
                // second finger going down arrives as this value.
                case MotionEvent.ACTION_POINTER_2_DOWN:
                    // Starts a pinch with two or more fingers by storing their distance; otherwise
                    // it stores the drag origin.
                    if (fingerCount >= 2) {
                        // 2点以上のタッチを行っている場合
                        // 2点間の距離を取得する
                        _prevDistance = distance(event.getX(0), event.getX(1),
                                event.getY(0), event.getY(1));
                        // 拡大状態をtrueにする
                        _isScaling = true;
                    } else {
                        // イベントの座標を前回位置に保存する
                        _prevMoveX = (int) event.getX();
                        _prevMoveY = (int) event.getY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_POINTER_2_UP:
                    // The lifting pointer is still counted, so lifting one of two fingers keeps
                    // the pinch flag; dragging resumes only after the final ACTION_UP.
                    if (event.getPointerCount() <= 1) {
                        _isScaling = false;
                    }
                    return true;
                default:
                    // Any other action, such as a cancel, is consumed without changing the matrix.
                    return true;
            }
            if (fingerCount >= 2 && _isScaling) {
                // 2点以上のタッチを行っている場合、拡大処理を行う
                // 2点間の距離を求める
                final float distance = distance(event.getX(0), event.getX(1),
                        event.getY(0), event.getY(1));
                // 前回との差分から拡大率を求める
                float scale = 1 + ((distance - _prevDistance) / dispDistance());
                _prevDistance = distance;
                // 拡大処理を行う
                // 拡大の中心は、画面の中央にする
                zoomTo(scale * scale, (_width / 2), (_height / 2));

                // 拡大・縮小した結果を調整する
                cutting();
            } else if(!_isScaling){
                // ドラッグを行っている場合、ドラッグ処理を行う
                // 前回の位置との差分を求める
                final int moveX = _prevMoveX - (int) event.getX();
                final int moveY = _prevMoveY - (int) event.getY();
                _prevMoveX = (int) event.getX();
                _prevMoveY = (int) event.getY();

                // 差分を利用して平行移動を行う
                _matrix.postTranslate(-moveX, -moveY);
                // 画像の切れない表示に調整を行う
                cutting();
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs before onTouchEvent during dispatch; only when the base handling returns false does
        // the event reach the override above.
        return super.onTouchEvent(event);
    }

}
