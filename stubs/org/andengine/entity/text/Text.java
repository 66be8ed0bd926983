/*
 * Stand-in for AndEngine's Text (GLES2 branch): a shape holding a string, sized by its font: as
 * wide as its longest line and one line height for each line. A text longer than the capacity it
 * was made with is refused.
 */
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {

	private final Font mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) {
		final String[] lines = pText.toString().split("\n", -1);
		final int characters = pText.length() - (lines.length - 1);
		if(characters > this.mCharactersMaximum) {
			throw new IllegalArgumentException("The text has " + characters + " characters, more than the " + this.mCharactersMaximum + " this Text holds.");
		}
		float width = 0;
		for(final String line : lines) {
			width = Math.max(width, this.mFont.getStringWidth(line));
		}
		this.mText = pText;
		this.setSize(width, lines.length * this.mFont.getLineHeight());
	}
}
