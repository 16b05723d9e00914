/*
 * Virtual joystick for pan/tilt control: a pad image with a rocker image on top that follows the
 * finger, stops at a ring, and springs back to centre on release. Touches on the pad go through
 * onTouch to onTouchMove, which moves the rocker and turns its centre into an angle with
 * calcAngle. dispatchAction then maps that angle to a direction index and pad image for the
 * current mode. update reports a command from mAction only when the index changes. Touch handling
 * is attached to the pad only by setEnabled(true), and right-to-left locales mirror the rocker
 * offsets and swap the left and right commands.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.text.TextUtilsCompat;

import com.bravora.commonutils.R;
import com.bravora.modulemain.databinding.MainItemRemoteSensorLayoutX35Binding;

import java.util.Locale;

public class X35JARemoteSensor extends RelativeLayout implements View.OnTouchListener {

    public static final int MODE_FULL_DIRECTION = 0; //四个方向
    public static final int MODE_UP_DOWN = 1;
    public static final int MODE_LEFT_RIGHT = 2;

    private Context mContext;
    private int mCurrentMode = MODE_FULL_DIRECTION;
    private View mArrowView;

    private MainItemRemoteSensorLayoutX35Binding mBinding;

    /**
     * Takes precedence over isSpecial and the default images, but only in full-direction mode; the
     * single-axis modes ignore both flags.
     */
    private boolean mShowCamouflageStyle;

    public interface RemoteSensorActionListener {
        void onActionChange(int actionId);
    }

    private RemoteSensorActionListener mListener;

    // Commands indexed by action: up, right, down, left; the last one is sent when no direction is active
    private int[] mAction = {0, 3, 1, 2, 15};

    /**
     * Outer listener stored by the overridden setOnTouchListener instead of being registered;
     * onTouch offers each event to it first and stops if it returns true.
     */
    private OnTouchListener mOnTouchListener;
    private boolean mRTL;

    public X35JARemoteSensor(final Context context) {
        super(context);
        init(context);
    }

    /**
     * isDark selects the horizontal image set and isSpecial the dark full-direction images; both
     * come from XML attributes and stay false with the one-argument constructor.
     */
    private boolean isDark;
    private boolean isSpecial;

    public X35JARemoteSensor(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The styleable comes from the commonutils R; the TypedArray is recycled once both
        // booleans are read.
        TypedArray arr = context.obtainStyledAttributes(attrs, com.bravora.commonutils.R.styleable.RemoteSensor);
        isDark = arr.getBoolean(com.bravora.commonutils.R.styleable.RemoteSensor_isDark, false);
        isSpecial = arr.getBoolean(R.styleable.RemoteSensor_isSpecial, false);
        arr.recycle();

        init(context);
    }

    public X35JARemoteSensor(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(final Context context) {
        mContext = context;
        mBinding = MainItemRemoteSensorLayoutX35Binding.inflate(LayoutInflater.from(context), this, true);
        mArrowView = mBinding.getRoot();
        // Posting defers the image choice past construction, so useAsUpAndDown, useAsLeftAndRight
        // or setShowCamouflageStyle called right after the constructor still shape the first
        // image.
        mArrowView.post(() -> {
            if (mCurrentMode == MODE_FULL_DIRECTION) {
                int arrangeFullDir = isDark ? R.mipmap.horizontal_ptz_default : R.mipmap.preview_ptz_default;
                if(isSpecial) {
                    arrangeFullDir = R.mipmap.preview_ptz_default_dark;
                }
                if(mShowCamouflageStyle) {
                    arrangeFullDir = isDark ? R.mipmap.camo_horizontal_ptz_default : R.mipmap.camo_preview_ptz_default;
                }
                setBackground(arrangeFullDir);
            } else if (mCurrentMode == MODE_UP_DOWN) {
                setBackground(isDark ? R.mipmap.horizontal_ptz_default_up_down : R.mipmap.preview_ptz_default_up_down);
            } else if (mCurrentMode == MODE_LEFT_RIGHT) {
                setBackground(isDark ? R.mipmap.horizontal_ptz_default_left_right : R.mipmap.preview_ptz_default_left_right);
            }
        });
        // 1 is the right-to-left layout direction value; the flag is read once from the default
        // locale.
        mRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        // mCurrentIndex starts at 0, so this sets it to -1 (no direction) without notifying, since
        // no listener is set yet.
        update(-1);
    }

    /**
     * Overridden so the listener is not attached to this layout; it is only called from onTouch,
     * which runs while the pad image has this class as its touch listener.
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        mOnTouchListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Centring waits for a post so both images have measured sizes; e.g. a 200 px pad and an
        // 80 px rocker give a 60 px translation on both axes (-60 px on X in RTL).
        mBinding.displayPtzRockerIv.post(new Runnable() {
            @Override
            public void run() {
                if (mRTL) {
                    mBinding.displayPtzRockerIv.setTranslationX(mBinding.displayPtzRockerIv.getMeasuredWidth() / 2f -
                            mBinding.displayPtzBgIv.getMeasuredWidth() / 2f);
                } else {
                    mBinding.displayPtzRockerIv.setTranslationX(mBinding.displayPtzBgIv.getMeasuredWidth() / 2f -
                            mBinding.displayPtzRockerIv.getMeasuredWidth() / 2f);
                }
                mBinding.displayPtzRockerIv.setTranslationY(mBinding.displayPtzBgIv.getMeasuredHeight() / 2f -
                        mBinding.displayPtzRockerIv.getMeasuredHeight() / 2f);

                mBinding.displayPtzRockerIv.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mOnTouchListener != null) {
            if (mOnTouchListener.onTouch(v, event)) {
                return true;
            }
        }

        // Release or cancel recentres the rocker with the same offsets as onMeasure, reports the
        // no-direction command and restores the resting pad image for the mode.
        if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mRTL) {
                mBinding.displayPtzRockerIv.setTranslationX(mBinding.displayPtzRockerIv.getMeasuredWidth() / 2f -
                        mBinding.displayPtzBgIv.getMeasuredWidth() / 2f);
            } else {
                mBinding.displayPtzRockerIv.setTranslationX(mBinding.displayPtzBgIv.getMeasuredWidth() / 2f -
                        mBinding.displayPtzRockerIv.getMeasuredWidth() / 2f);
            }
            mBinding.displayPtzRockerIv.setTranslationY(mBinding.displayPtzBgIv.getMeasuredHeight() / 2f -
                    mBinding.displayPtzRockerIv.getMeasuredHeight() / 2f);
            update(-1);
            if (mCurrentMode == MODE_FULL_DIRECTION) {
                int arrangeFullDir = isDark ? R.mipmap.horizontal_ptz_default : R.mipmap.preview_ptz_default;
                if(isSpecial) {
                    arrangeFullDir = R.mipmap.preview_ptz_default_dark;
                }
                if(mShowCamouflageStyle) {
                    arrangeFullDir = isDark ? R.mipmap.camo_horizontal_ptz_default : R.mipmap.camo_preview_ptz_default;
                }
                setBackground(arrangeFullDir);
            } else if (mCurrentMode == MODE_UP_DOWN) {
                setBackground(isDark ? R.mipmap.horizontal_ptz_default_up_down : R.mipmap.preview_ptz_default_up_down);
            } else if (mCurrentMode == MODE_LEFT_RIGHT) {
                setBackground(isDark ? R.mipmap.horizontal_ptz_default_left_right : R.mipmap.preview_ptz_default_left_right);
            }
        } else {
            // Every other action, ACTION_DOWN included, is handled as a move.
            onTouchMove(event.getX(), event.getY());
        }

        // Always consumes the event so the pad keeps receiving the rest of the gesture.
        return true;
    }

    private void onTouchMove(float x, float y) {
        // Distance from the touch to the pad centre, with the touch in the pad image's coordinates
        // since that view owns the listener.
        float dis = (float) Math.sqrt(Math.pow(x - mBinding.displayPtzBgIv.getMeasuredWidth() / 2f, 2) +
                Math.pow(y - mBinding.displayPtzBgIv.getMeasuredHeight() / 2f, 2));
        // Unit direction of the touch; at the exact centre dis is 0 and these become NaN, but that
        // case takes the follow-finger branch and sends no command.
        float cosA = (x - mBinding.displayPtzBgIv.getMeasuredWidth() / 2f) / dis;
        float sinA = (y - mBinding.displayPtzBgIv.getMeasuredHeight() / 2f) / dis;
        // Worked example: a 200 px pad and an 80 px rocker give dispTop = (100 - 40) / 100 = 0.6.
        float dispTop = (mBinding.displayPtzBgIv.getMeasuredWidth() / 2f - mBinding.displayPtzRockerIv.getMeasuredWidth() / 2f) / (mBinding.displayPtzBgIv.getMeasuredWidth() / 2f);
        float dx = mBinding.displayPtzBgIv.getMeasuredWidth() / 2f * cosA;
        float dy = mBinding.displayPtzBgIv.getMeasuredHeight() / 2f * sinA;
        float tx, ty;
        // Past the threshold (100 - 40 = 60 px in that example) the rocker is pinned at 0.6 of the
        // pad radius along the touch direction. Closer in, it follows the finger.
        if (dis >= mBinding.displayPtzBgIv.getMeasuredWidth() / 2f - mBinding.displayPtzRockerIv.getMeasuredWidth() / 2f) {
            // dx * dispTop is measured from the centre of this layout, and half the rocker size is
            // subtracted to turn its centre into a top-left translation.
            tx = getMeasuredWidth() / 2f + dx * dispTop - mBinding.displayPtzRockerIv.getMeasuredWidth() / 2f;
            ty = getMeasuredHeight() / 2f + dy * dispTop;
            ty -= mBinding.displayPtzRockerIv.getMeasuredHeight() / 2f;
        } else {
            tx = x - mBinding.displayPtzRockerIv.getMeasuredWidth() / 2f;
            ty = y - mBinding.displayPtzRockerIv.getMeasuredHeight() / 2f;
        }

        // In RTL the offset subtracts pad width minus rocker width; a centred tx of 60 (200 px
        // pad, 80 px rocker) becomes -60, matching the RTL centring in onMeasure.
        if (mRTL) {
            mBinding.displayPtzRockerIv.setTranslationX(tx - (mBinding.displayPtzBgIv.getMeasuredWidth() - mBinding.displayPtzRockerIv.getMeasuredWidth()));
        } else {
            mBinding.displayPtzRockerIv.setTranslationX(tx);
        }
        mBinding.displayPtzRockerIv.setTranslationY(ty);
        // A command goes out only once the touch is at least half a rocker width from centre (40
        // px in the example) and the rocker has been measured; the angle uses the rocker's new
        // centre, not the raw touch.
        if (mBinding.displayPtzRockerIv.getMeasuredWidth() > 0 && dis >= mBinding.displayPtzRockerIv.getMeasuredWidth() / 2) {
            dispatchAction(calcAngle(tx + mBinding.displayPtzRockerIv.getMeasuredWidth() / 2f,
                    ty + mBinding.displayPtzRockerIv.getMeasuredHeight() / 2f));
        }
    }

    private void dispatchAction(float angle) {
        // index into mAction: 0 up, 1 right, 2 down, 3 left, -1 none
        int index = -1;
        // Angles follow screen coordinates and so grow clockwise: 90 is down and 270 is up.
        // Full-direction sectors are 90 degrees wide around these, and each edge goes to the
        // sector ending there, e.g. 45 is right and 135 is down.
        if (mCurrentMode == MODE_FULL_DIRECTION) {
            if (angle > 225 && angle <= 315) {
                index = 0;
                int arrangeUped = isDark ? R.mipmap.horizontal_ptz_up : R.mipmap.preview_ptz_up;
                if(isSpecial) {
                    arrangeUped = R.mipmap.preview_ptz_up_dark;
                }
                if(mShowCamouflageStyle) {
                    arrangeUped = isDark ? R.mipmap.camo_horizontal_ptz_up : R.mipmap.camo_preview_ptz_up;
                }
                setBackground(arrangeUped);
            } else if ((angle > 315 && angle <= 360) || (angle >= 0 && angle <= 45)) {
                // In RTL the right sector sends the left command (index 3) and the left sector
                // sends right, so commands follow the mirrored layout.
                index = mRTL ? 3 : 1;
                int arrangeRighted = isDark ? R.mipmap.horizontal_ptz_right : R.mipmap.preview_ptz_right;
                if(isSpecial) {
                    arrangeRighted = R.mipmap.preview_ptz_right_dark;
                }
                if(mShowCamouflageStyle) {
                    arrangeRighted = isDark ? R.mipmap.camo_horizontal_ptz_right : R.mipmap.camo_preview_ptz_right;
                }
                setBackground(arrangeRighted);
            } else if (angle > 45 && angle <= 135) {
                index = 2;
                int arrangeDowned = isDark ? R.mipmap.horizontal_ptz_down : R.mipmap.preview_ptz_down;
                if(isSpecial) {
                    arrangeDowned = R.mipmap.preview_ptz_down_dark;
                }
                if(mShowCamouflageStyle) {
                    arrangeDowned = isDark ? R.mipmap.camo_horizontal_ptz_down : R.mipmap.camo_preview_ptz_down;
                }
                setBackground(arrangeDowned);
            } else if (angle > 135 && angle <= 225) {
                index = mRTL ? 1 : 3;
                int arrangeLefted = isDark ? R.mipmap.horizontal_ptz_left : R.mipmap.preview_ptz_left;
                if(isSpecial) {
                    arrangeLefted = R.mipmap.preview_ptz_left_dark;
                }
                if(mShowCamouflageStyle) {
                    arrangeLefted = isDark ? R.mipmap.camo_horizontal_ptz_left : R.mipmap.camo_preview_ptz_left;
                }
                setBackground(arrangeLefted);
            }
        } else if (mCurrentMode == MODE_UP_DOWN) {
            // Split at the horizontal axis: 180 to 360 (the upper half) is up and 0 to 180 is
            // down, so a purely rightward drag at 0 counts as down.
            if (angle > 180 && angle <= 360) {
                index = 0;
                setBackground(isDark ? R.mipmap.horizontal_ptz_up_down_up : R.mipmap.preview_ptz_up_down_up);
            } else if (angle >= 0 && angle <= 180) {
                index = 2;
                setBackground(isDark ? R.mipmap.horizontal_ptz_up_down_down : R.mipmap.preview_ptz_up_down_down);
            }
        } else if (mCurrentMode == MODE_LEFT_RIGHT) {
            // Split at the vertical axis: 90 to 270 (the left half on screen) is left and
            // everything else is right, mirrored in RTL as above.
            if (angle > 90 && angle <= 270) {
                index = mRTL ? 1 : 3;
                setBackground(isDark ? R.mipmap.horizontal_ptz_left_right_left : R.mipmap.preview_ptz_left_right_left);
            } else if ((angle >= 0 && angle <= 90) || (angle > 270 && angle <= 360)) {
                index = mRTL ? 3 : 1;
                setBackground(isDark ? R.mipmap.horizontal_ptz_left_right_righ : R.mipmap.preview_ptz_left_right_right);
            }
        }
        // An angle matching no range leaves index at -1, which reports the stop command.
        update(index);

    }

    private void update(int index) {
        // Only changes notify, so a drag within one sector sends its command once; index 2 sends
        // 1, and -1 maps to the last entry, sending 15.
        if (index != mCurrentIndex) {
            mCurrentIndex = index;
            if (mListener != null) {
                mListener.onActionChange(mAction[index < 0 ? mAction.length - 1 : index]);
            }
        }
    }

    /**
     * Example: dx = 10, dy = -10 falls in the fourth branch, giving 360 - 45 = 315, which is up in
     * full-direction mode. With dx = 0 the result is 90 for dy > 0 and 270 otherwise.
     */
    private float calcAngle(float x, float y) {
        // Integer division of the measured size truncates, so a 201 px pad has its centre taken as
        // 100.
        float dx = x - mBinding.displayPtzBgIv.getMeasuredWidth() / 2;
        float dy = y - mBinding.displayPtzBgIv.getMeasuredHeight() / 2;
        double ang;
        // atan of |dy/dx| gives the reference angle and the signs of dx and dy place it in its
        // quadrant; a vertical line (dx = 0) is handled apart to avoid dividing by zero.
        if (dx != 0) {
            float abs = Math.abs(dy / dx);
            if (dx > 0) {
                if (dy >= 0) {
                    //1Q
                    ang = Math.atan(abs);
                } else {
                    //4Q
                    ang = 2 * Math.PI - Math.atan(abs);
                }
            } else {
                if (dy >= 0) {
                    //2Q
                    ang = Math.PI - Math.atan(abs);
                } else {
                    //3Q
                    ang = Math.PI + Math.atan(abs);
                }
            }
        } else {
            if (dy > 0) {
                ang = Math.PI / 2f;
            } else {
                ang = 3 * Math.PI / 2f;
            }
        }
        // Converts radians to degrees, giving a value from 0 to 360.
        return (float) (ang * 180f / Math.PI);
    }

    /**
     * Active direction index as last passed to update, -1 when none; init sets it to -1.
     */
    private int mCurrentIndex;

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Touch handling is wired to the pad image only here, so the control ignores touches until
        // setEnabled(true) is called.
        if (enabled) {
            mBinding.displayPtzBgIv.setOnTouchListener(this);
        } else {
            mBinding.displayPtzBgIv.setOnTouchListener(null);
        }
        // If a direction is active, a synthetic ACTION_CANCEL at (0, 0) recentres the rocker and
        // sends the stop command, on both enabling and disabling.
        if (mCurrentIndex >= 0) {
            long now = SystemClock.uptimeMillis();
            onTouch(this, MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        }
    }

    /**
     * Overload taking a resource id that changes the pad image, not this view's background; an
     * IllegalArgumentException from setImageResource is caught and the previous image stays.
     */
    public void setBackground(int res) {
        if (mBinding != null) {
            try {
                mBinding.displayPtzBgIv.setImageResource(res);
            } catch (IllegalArgumentException ignore) {
            }
        }
    }

    /**
     * Only read when a full-direction image is chosen, so it takes effect on the next image
     * change.
     */
    public void setShowCamouflageStyle(boolean showCamouflageStyle) {
        mShowCamouflageStyle = showCamouflageStyle;
    }

    public void setListener(RemoteSensorActionListener listener) {
        mListener = listener;
    }

    public int getCurrentMode() {
        return mCurrentMode;
    }

    /**
     * Mode setters only store the value; the pad image for the new mode appears with the posted
     * first image if called right after construction, otherwise after the next release or
     * direction change.
     */
    public void useAsUpAndDown() {
        mCurrentMode = MODE_UP_DOWN;
    }

    public void useAsLeftAndRight() {
        mCurrentMode = MODE_LEFT_RIGHT;
    }

    public void useAsFullDirection() {
        mCurrentMode = MODE_FULL_DIRECTION;
    }

    public interface VisibilityChangedListener {
        void onVisibilityChanged(int visibility);
    }

    private VisibilityChangedListener mVisibilityListener;

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Forwards visibility changes of this view or any ancestor to the optional listener.
        if (mVisibilityListener != null) {
            mVisibilityListener.onVisibilityChanged(visibility);
        }
    }

    public void setVisibilityListener(VisibilityChangedListener visibilityListener) {
        mVisibilityListener = visibilityListener;
    }
}
