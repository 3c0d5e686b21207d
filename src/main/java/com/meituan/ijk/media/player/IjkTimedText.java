package com.meituan.ijk.media.player;

import android.graphics.Rect;

public final class IjkTimedText {
	// Timed text object is composed of a text string and a rectangle bounding
	// box.
	private Rect mTextBounds = null;
	private String mTextChars = null;

	/**
	 * Both arguments are stored as given, so either may be null and the getters return them
	 * unchanged.
	 */
	public IjkTimedText(Rect bounds, String text) {
		mTextBounds = bounds;
		mTextChars = text;
	}

	/**
	 * Get the bounding rectangle for the timed text.
	 *
	 * @return the bounding rectangle for the timed text object
	 */
	public Rect getBounds() {
		return mTextBounds;
	}

	/**
	 * Get the text string of the timed text.
	 *
	 * @return the string of the timed text
	 */
	public String getText() {
		return mTextChars;
	}
}
