/*
 * Removes code points in the listed emoji-related ranges from incoming text and returns the rest
 * as Android's replacement.
 */
package util;

import android.text.InputFilter;
import android.text.Spanned;

public final class EmojiInputFilter implements InputFilter {
	
	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		StringBuilder sb = new StringBuilder();
		// After skipping a supplementary code point, i moves one char, onto its low surrogate,
		// which the 0xD800–0xDFFF check then drops.
		for (int i = start; i < end; i++) {
			int codePoint = Character.codePointAt(source, i);
			
			// 这里列出一些常见的需要过滤的Emoji Unicode范围
			if ((codePoint >= 0x1F600 && codePoint <= 0x1F64F)) continue;
			if ((codePoint >= 0x1F300 && codePoint <= 0x1F5FF)) continue;
			if ((codePoint >= 0x1F680 && codePoint <= 0x1F6FF)) continue;
			if ((codePoint >= 0x1F1E6 && codePoint <= 0x1F1FF)) continue;
			if ((codePoint >= 0x2600 && codePoint <= 0x26FF)) continue;
			if ((codePoint >= 0x2700 && codePoint <= 0x27BF)) continue;
			if ((codePoint >= 0xFE00 && codePoint <= 0xFE0F)) continue;
			if ((codePoint >= 0x1F900 && codePoint <= 0x1F9FF)) continue;
			if ((codePoint >= 0xD800 && codePoint <= 0xDFFF)) continue; // 替代对和代理区域
			
			// 将不是Emoji符号的字符加入到StringBuilder
			sb.appendCodePoint(codePoint);
			// Kept supplementary code points span two chars; this steps past the second.
			i += Character.charCount(codePoint) - 1;
		}
		
		// 如果过滤后的结果为空，则返回空字符串
		if (sb.length() == 0) return "";
		// Returning non-null makes Android insert this result instead of the source.
		return sb;
		
	}
}
