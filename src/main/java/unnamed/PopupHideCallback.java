/*
 * Runs when a popup's hide animation ends and resets the presenter's state: view offsets,
 * visibility, the current animation, and any deferred destroy callback.
 */
package unnamed;

public final class PopupHideCallback extends AnimatorCallback {
    public final PopupPresenter presenter;

    public PopupHideCallback(PopupPresenter popupPresenter) {
        this.presenter = popupPresenter;
    }

    @Override
    public final void onAnimationEnd() {
        PopupPresenter popupPresenter = this.presenter;
        if (popupPresenter.animateContent && popupPresenter.contentView != null) {
            popupPresenter.contentView.setTranslationY(0.0f);
            popupPresenter.containerView.setTranslationY(0.0f);
        }
        // 8 is View.GONE, so the hidden container takes no layout space.
        popupPresenter.containerView.setVisibility(8);
        popupPresenter.containerView.setTransitioning(false);
        popupPresenter.currentAnimation = null;
        if (popupPresenter.deferredDestroyCallback != null) {
            popupPresenter.deferredDestroyCallback.onDestroyActionMode2(popupPresenter.deferredActionMode);
            // Both deferred fields are cleared after the call, so the callback fires at most once.
            popupPresenter.deferredActionMode = null;
            popupPresenter.deferredDestroyCallback = null;
        }
        if (popupPresenter.overlayView != null) {
            popupPresenter.overlayView.requestApplyInsets();
        }
    }
}
