/*
 * Lays the adapter's first cards out as a diagonally offset stack, a little like a hand of playing
 * cards, and lets the user drag the top card away or fling it off. Layout centers the stack and
 * gives each card an offset and a Z height, then attaches the touch listener. Touches on the top
 * card go to the drag, release and reset steps. `dragCard`, `dropCard` and `resetDragCard` share
 * `refreshOtherVisibleCardsPosition`, which moves the cards behind forward as the top card leaves.
 * The card is removed only when the drop animation ends, through `mRecyclerView.dropCard()`, and
 * the listener is told of each step.
 */
package com.sylerex.app.widgetview.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

//扑克牌的摆法
public class PokerCardManager extends CardManager {

    /**
     * Raw screen coordinates where the current drag started; every drag offset is measured from
     * here.
     */
    private float mTouchDownX = 0;
    private float mTouchDownY = 0;
    /**
     * Set on ACTION_UP so that a MOVE arriving without a fresh DOWN restarts the origin instead of
     * jumping from the old one.
     */
    private boolean mIsTouchUp = false;
    /**
     * Fling speed limits in pixels per second, because the tracker is read with
     * computeCurrentVelocity(1000).
     */
    private int mMinVelocityThreshold = 2000;
    private int mMaxVelocityThreshold = 4500;
    private VelocityTracker mVelocityTracker = null;
    /**
     * Distances the card must travel on either axis to count as dropped: a third of the screen
     * size (360 px on a 1080 px wide screen).
     */
    private float mDragThresholdX;
    private float mDragThresholdY;

    /**
     * Pixel step between neighbouring cards on each axis, and the Z step between their layers.
     */
    private int mCardOffset = 10;
    private int mCardElevation = 10;
    /**
     * Guards `dropCardNoTouch` against starting a second programmatic drop; it is cleared only
     * when the drop animation ends.
     */
    private boolean mIsDroppingNoTouch = false;


    public PokerCardManager(Context context, CardRecyclerView recyclerView) {
        super(context, recyclerView);
        // Turns off the RecyclerView item animations, so the manual drag and drop animations run
        // alone.
        mRecyclerView.setItemAnimator(null);
        mDragThresholdX = mScreenWidth / 3;
        mDragThresholdY = mScreenHeight / 3;
        // At rest the whole list sits at Z -1, below sibling views. Touches and drops raise it to
        // 1 so a flying card draws over them.
        ViewCompat.setTranslationZ(mRecyclerView, -1);
    }

    /**
     * Negative offsets are rejected and zero is accepted; the value takes effect at the next
     * layout.
     */
    public void setCardOffset(int cardOffset) {
        if (cardOffset < 0) {
            throw new IllegalArgumentException("cardOffset must be over zero !!!");
        }
        mCardOffset = cardOffset;
    }

    public void setCardElevation(int cardElevation) {
        if (cardElevation < 0) {
            throw new IllegalArgumentException("cardElevation must be over zero !!!");
        }
        mCardElevation = cardElevation;
    }

    /**
     * Lays the stack out, then wires touch handling. Both use the same top index,
     * min(visibleCount, itemCount - 1).
     */
    @Override
    public void onLayoutCards(RecyclerView.Recycler recycler, RecyclerView.State state) {
        onLayoutCards(recycler, state,
                mRecyclerView.getVisibleCardCount(),
                mCardOffset,
                mCardElevation);
        setTargetDragCard();
    }


    /**
     * Lays out at most visibleCount + 1 cards, from the deepest up to adapter position 0. Position
     * 0 is added last, so it ends up as child index currentPosition and draws on top.
     */
    private void onLayoutCards(RecyclerView.Recycler recycler, RecyclerView.State state, int visibleCount, int cardOffset, int cardElevation) {


        // With an empty adapter nothing is added, so `setTargetDragCard` then finds index -1 and
        // does nothing.
        if (getItemCount() <= 0) {
            return;
        }


        // We reverse iterate the list to allow layering the cards nicely
        int currentPosition = Math.min(
                mRecyclerView.getVisibleCardCount(),
                getItemCount() - 1);
        int lastPosition = currentPosition;

        int paddingLeft = 0,paddingTop = 0;

        for (int position = currentPosition; position >= 0; position--) {


            // Hook to recycler view
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            // Calc item size and given offset
            int widthSpace = getDecoratedMeasuredWidth(view);
            int heightSpace = getDecoratedMeasuredHeight(view);

            // Compute the stack origin once, from the first laid out card
            if (position == lastPosition) {
                //居中整叠卡片,加上padding和margin差值

                int occupySpace = cardOffset*(visibleCount-1);
                int visibleChildWidth = getWidth()-getPaddingLeft()-getPaddingRight();
                int visibleChildHeight = getHeight()-getPaddingTop()-getPaddingBottom();

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                int leftMargin = layoutParams.leftMargin-layoutParams.rightMargin;
                int topMargin = layoutParams.topMargin-layoutParams.bottomMargin;

                // Centers the card plus the spread of the stack. Example: width 1080, no padding,
                // card 900, offset 10, three visible: (1080 - 920) / 2 = 80.
                paddingLeft = (visibleChildWidth-(widthSpace+occupySpace))/2+getPaddingLeft()+leftMargin;
                paddingTop = (visibleChildHeight-(heightSpace+occupySpace))/2+getPaddingTop()+topMargin;
            }

            // Offset decorator
            Rect rect = new Rect();
            calculateItemDecorationsForChild(view, rect);
            int offsetPositionX = paddingLeft;
            int offsetPositionY = paddingTop;

            //设置位置和difference
            if (position <= visibleCount - 1) {
                // The top card (position 0) sits furthest left and lowest, each deeper card one
                // step right and up. With three visible at offset 10: position 0 gets x+0, y+20, Z
                // 30; position 2 gets x+20, y+0, Z 10.
                offsetPositionX += position * cardOffset;
                ViewCompat.setTranslationZ(view, cardElevation * (visibleCount - position));
                offsetPositionY += ((visibleCount - 1) - position) * cardOffset;

            } else {
                // The single extra card sits exactly under the deepest visible card at Z 0, so the
                // stack can move it forward once the top card leaves.
                offsetPositionX += (visibleCount - 1) * cardOffset;
                ViewCompat.setTranslationZ(view, 0);

            }

            // Recycled views may keep the transforms of an earlier drag or drop animation, so
            // these are cleared before layout.
            view.setTranslationY(0);
            view.setTranslationX(0);
            view.setAlpha(1.0f);
            view.setRotation(0f);
            view.setScaleX(1);
            view.setScaleY(1);


            // Layout item: left, top, right, bottom
            layoutDecorated(view,
                    offsetPositionX,
                    offsetPositionY,
                    offsetPositionX + widthSpace,
                    offsetPositionY + heightSpace);



        }
    }

    /**
     * Child indices match reverse adapter order, so index dragCardIndex is adapter position 0, the
     * top card. Every laid-out card gets the listener, but `onTouch` ignores all of them except
     * the top one.
     */
    private void setTargetDragCard() {
        int dragCardIndex = Math.min(mRecyclerView.getVisibleCardCount(), getItemCount() - 1);
        if (dragCardIndex >= 0) {
            for (int i = 0; i <= dragCardIndex; i++) {
                getChildAt(i).setOnTouchListener(this);
                if (i == dragCardIndex) {
                    // Reports an idle state (not dragging, not dropped, zero offset) for the new
                    // top card after each layout.
                    dispatchOnDragEvent(getChildAt(i), false, false, 0, 0);
                }
            }
        }
    }

    /**
     * Returns true to consume events and false to let the view's own touch handling run. A short
     * slow tap therefore falls through, and so can be handled by the view as an ordinary touch.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Events on cards other than the top one are swallowed so they cannot start a drag.
        if (view != getChildAt(Math.min(mRecyclerView.getVisibleCardCount(),
                getItemCount() - 1))) {
            return true;
        }
        // The tracker is created once and then collects movements from every gesture on the top
        // card.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Lifts the list above its siblings for the duration of the gesture.
            ViewCompat.setTranslationZ(mRecyclerView, 1);
            mTouchDownX = event.getRawX();
            mTouchDownY = event.getRawY();
            mIsTouchUp = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mIsTouchUp) {
                mTouchDownX = event.getRawX();
                mTouchDownY = event.getRawY();
                mIsTouchUp = false;
            }
            ViewCompat.setTranslationZ(mRecyclerView, 1);
            // Moves within the first 100 ms of the press are ignored, so a quick tap or flick
            // never starts a drag.
            if (event.getEventTime() - event.getDownTime() >= 100) {

                dragCard(view,
                        event.getRawX() - mTouchDownX,
                        event.getRawY() - mTouchDownY,
                        event.getRawX() - mTouchDownX);
                dispatchOnDragEvent(view,
                        true,
                        false,
                        event.getRawX() - mTouchDownX,
                        event.getRawY() - mTouchDownY);
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mIsTouchUp = true;
            int eventXVelocity = 0;
            int eventYVelocity = 0;
            if (null != mVelocityTracker) {
                // Units of 1000 give pixels per second, which matches the threshold fields.
                mVelocityTracker.computeCurrentVelocity(1000);
                eventXVelocity = (int) mVelocityTracker.getXVelocity();
                eventYVelocity = (int) mVelocityTracker.getYVelocity();
            }

            int distance = (int) Math.sqrt(eventXVelocity * eventXVelocity + eventYVelocity * eventYVelocity);
            // A very fast flick of under 100 ms is dropped without moving the card. A slow one of
            // under 100 ms only lowers the list and falls through to return false.
            if (distance > mMaxVelocityThreshold && event.getEventTime() - event.getDownTime() < 100) {
                ViewCompat.setTranslationZ(mRecyclerView, -1);
                return true;
            } else if (distance < mMinVelocityThreshold
                    && event.getEventTime() - event.getDownTime() < 100) {
                ViewCompat.setTranslationZ(mRecyclerView, -1);


            } else {
                // Every other release, after a drag or a mid-speed quick flick, goes to
                // `releaseCard` with the combined speed.
                releaseCard(view,
                        event.getRawX() - mTouchDownX,
                        event.getRawY() - mTouchDownY,
                        distance);
                return true;
            }
        }
        return false;
    }

    /**
     * The card follows the finger. Its shrink, fade and lift grow with the distance divided by the
     * screen diagonal. Example: a 1080x1920 screen has a diagonal of about 2203. A drag of (300,
     * 400) is 500 px, giving a fraction of about 0.23, a scale of 0.77, an alpha of 0.95 and, with
     * three cards at 10, a Z of 30 × 1.48 ≈ 44.
     */
    private void dragCard(View dragCard, float dx, float dy, float maxDrag) {
        dragCard.setTranslationX(dx);
        dragCard.setTranslationY(dy);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float maxDistance = (float) Math.sqrt(
                mScreenWidth * mScreenWidth + mScreenHeight * mScreenHeight);
        float fraction = Math.min(1f, distance / maxDistance);
        // The base equals the resting Z of the top card, so a dragged card always rises above the
        // rest of the stack.
        float z = mCardElevation * mRecyclerView.getVisibleCardCount();
        ViewCompat.setTranslationZ(dragCard, (float) (z * (1 + Math.sqrt(fraction))));
        dragCard.setScaleX(1 - fraction);
        dragCard.setScaleY(1 - fraction);
        dragCard.setAlpha(1 - fraction * fraction);
        float rotateDegree = 0;
        if (dx != 0) {
            // The tilt comes from the horizontal drag relative to the screen width. Half the width
            // gives asin(0.5), which is 30 degrees, and the sign follows the direction.
            rotateDegree = (float) Math.asin(maxDrag / (float) mScreenWidth);
        }
        dragCard.setRotation((float) (rotateDegree * 180 / Math.PI));

        refreshOtherVisibleCardsPosition(dx, dy);
    }

    /**
     * Drops the card when it has passed a third of the screen on either axis, or when the release
     * speed falls in the 2000 to 4500 px/s band. Otherwise the card springs back.
     */
    private void releaseCard(View dragCard, float dx, float dy, int velocity) {
        if (Math.abs(dx) >= mDragThresholdX || Math.abs(dy) >= mDragThresholdY
                || (velocity >= mMinVelocityThreshold && velocity <= mMaxVelocityThreshold)) {
            dropCard(dragCard);
        } else {
            resetDragCard(dragCard);
        }
    }


    /**
     * Throws the top card (the last child) away without a touch. A negative direction goes left;
     * zero or positive goes right.
     */
    @Override
    public void dropCardNoTouch(int direction) {
        if (getChildCount() <= 0 || mIsDroppingNoTouch) return;
        mIsDroppingNoTouch = true;
        ViewCompat.setTranslationZ(mRecyclerView, 1);
        final View card = getChildAt(getChildCount() - 1);

        int flag = 1;
        if (direction < 0) {
            flag = -1;
        }

        final int finalOrientation = flag;
        // Runs to 1.1 so the card ends 10 percent past the horizontal drop threshold, with a
        // slight downward drift of a fifth of the vertical threshold. It then hands off to the
        // same `dropCard` animation that a released drag uses.
        ValueAnimator mDropCardAnimator = ValueAnimator.ofFloat(0f, 1.1f);
        mDropCardAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                dragCard(card,
                        (finalOrientation * mDragThresholdX) * value,
                        mDragThresholdY * value / 5,
                        finalOrientation * mScreenWidth / 2 * value);
                dispatchOnDragEvent(card,
                        true,
                        false,
                        card.getTranslationX(),
                        card.getTranslationY());
            }
        });
        mDropCardAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                PokerCardManager.this.dropCard(card);
            }
        });
        mDropCardAnimator.setDuration(150);
        mDropCardAnimator.start();

    }

    /**
     * Takes the card from wherever it was left and animates a value from 1 to 0 over 300 ms.
     * Translation and rotation grow from their start to three times it, while scale and alpha
     * shrink to zero.
     */
    private void dropCard(final View dragCard) {
        final float oriTransX = dragCard.getTranslationX();
        final float oriTransY = dragCard.getTranslationY();
        final float oriRotateDeg = dragCard.getRotation();
        final float oriScaleX = dragCard.getScaleX();
        final float oriScaleY = dragCard.getScaleY();
        final float oriAlpha = dragCard.getAlpha();


        ValueAnimator dropAnimator = ValueAnimator.ofFloat(1.0f, 0f);
        dropAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                dragCard.setTranslationX(oriTransX * 3 - oriTransX * 2 * value);
                dragCard.setTranslationY(oriTransY * 3 - oriTransY * 2 * value);
                dragCard.setRotation(oriRotateDeg * 3 - oriRotateDeg * 2 * value);
                dragCard.setScaleX(oriScaleX * value);
                dragCard.setScaleY(oriScaleY * value);
                dragCard.setAlpha(oriAlpha * value);
                // The distance given to the cards behind goes from the drag distance to the
                // threshold pair, so their fraction reaches 1 and they end one full step forward.
                refreshOtherVisibleCardsPosition(mDragThresholdX + (Math.abs(oriTransX) - mDragThresholdX) * value,
                        mDragThresholdY + (Math.abs(oriTransY) - mDragThresholdY) * value);
                dispatchOnDragEvent(dragCard,
                        false,
                        false,
                        oriTransX,
                        oriTransY);
            }
        });
        dropAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The card is removed from the data only after the animation, and only while the
                // view and its adapter are still present.
                if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
                    mRecyclerView.dropCard();
                    dispatchOnDragEvent(dragCard,
                            false,
                            true,
                            oriTransX,
                            oriTransY);
                    ViewCompat.setTranslationZ(mRecyclerView, -1);
                }
                // Cleared in every case, so the next programmatic drop is allowed even when no
                // removal happened.
                mIsDroppingNoTouch = false;
            }
        });
        dropAnimator.setDuration(300);
        dropAnimator.start();
    }

    /**
     * Animates every property of the dragged card back to its layout state over 500 ms. The
     * overshoot interpolator carries the card slightly past its rest point before it settles.
     */
    private void resetDragCard(final View dragCard) {
        final float oriTransX = dragCard.getTranslationX();
        final float oriTransY = dragCard.getTranslationY();
        final float oriRotateDeg = dragCard.getRotation();
        final float oriScaleX = dragCard.getScaleX();
        final float oriScaleY = dragCard.getScaleY();
        final float oriAlpha = dragCard.getAlpha();
        final float oriTransZ = ViewCompat.getTranslationZ(dragCard);
        // The same Z that layout gives adapter position 0, so the card lands back on its own
        // layer.
        final float targetTransZ = mRecyclerView.getVisibleCardCount() * mCardElevation;
        ValueAnimator resetAnimator = ValueAnimator.ofFloat(1.0f, 0f);
        resetAnimator.setInterpolator(new OvershootInterpolator());
        resetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                dragCard.setTranslationX(oriTransX * value);
                dragCard.setTranslationY(oriTransY * value);
                ViewCompat.setTranslationZ(dragCard,
                        targetTransZ + (oriTransZ - targetTransZ) * value);
                dragCard.setRotation(oriRotateDeg * value);
                dragCard.setScaleX((oriScaleX - 1) * value + 1);
                dragCard.setScaleY((oriScaleY - 1) * value + 1);
                dragCard.setAlpha((oriAlpha - 1) * value + 1);
                refreshOtherVisibleCardsPosition(oriTransX * value, oriTransY * value);
                dispatchOnDragEvent(dragCard,
                        false,
                        false,
                        oriTransX * value,
                        oriTransY * value);
            }
        });
        resetAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewCompat.setTranslationZ(mRecyclerView, -1);
            }
        });
        resetAnimator.setDuration(500);
        resetAnimator.start();
    }


    /**
     * Moves the cards behind the top card toward the spot of the card in front, in proportion to
     * the drag. The fraction is the drag distance over the diagonal of the threshold box, capped
     * at 1; with thresholds of 360x640 that diagonal is about 734, so a 367 px drag gives 0.5.
     */
    private void refreshOtherVisibleCardsPosition(float dx, float dy) {
        double fraction = Math.sqrt(dx * dx + dy * dy) /
                Math.sqrt(mDragThresholdX * mDragThresholdX + mDragThresholdY * mDragThresholdY);
        fraction = Math.min(fraction, 1.0d);
        if (getItemCount() > 1) {
            // Counting back from the top child, step k reaches adapter position k, whose layout Z
            // is elevation × (visibleCount - k).
            int reverseMapIndex = 1, realMapIndex;
            int offset = mCardOffset;
            int topViewIndex = Math.min(mRecyclerView.getVisibleCardCount(),
                    getItemCount() - 1);
            int topChildCount = Math.min(getItemCount() - 1,
                    mRecyclerView.getVisibleCardCount());
            while (reverseMapIndex <= topChildCount) {
                realMapIndex = topViewIndex - reverseMapIndex;

                // The deepest laid-out card keeps its place and only gains Z. When the adapter has
                // more cards than are visible, that is the extra card under the last visible one,
                // already at the right spot.
                if (reverseMapIndex < topChildCount) {
                    getChildAt(realMapIndex).setTranslationX(-offset * (float) fraction);
                    getChildAt(realMapIndex).setTranslationY(offset * (float) fraction);
                }
                // Lifts each card from its own layer toward the next one up. With three visible at
                // 10, position 1 goes from 20 to 30 as the fraction reaches 1, and the result is
                // cut to a whole number.
                ViewCompat.setTranslationZ(getChildAt(realMapIndex),
                        (int) ((mRecyclerView.getVisibleCardCount() - reverseMapIndex) * mCardElevation
                                + mCardElevation * (float) fraction));
                reverseMapIndex++;
            }
        }
    }

    /**
     * Does nothing without a listener. The state callback fires on every call, and the dragging
     * callback fires only when isDragging is true.
     */
    private void dispatchOnDragEvent(View dragCard, boolean isDragging, boolean isDrop, float dx, float dy) {
        if (mListener != null) {
            mListener.onDraggingStateChanged(
                    dragCard,
                    isDragging,
                    isDrop,
                    dx,
                    dy);
            if (isDragging) {
                mListener.onCardDragging(dragCard, dx, dy);
            }
        }
    }


}
