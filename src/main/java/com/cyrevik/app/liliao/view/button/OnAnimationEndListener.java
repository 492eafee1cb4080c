/*
 * Callback interface signalling that an animation has finished running.
 */
package com.cyrevik.app.liliao.view.button;

interface OnAnimationEndListener {
	void onAnimationEnd();
}
