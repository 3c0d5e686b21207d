/*
 * Stand-in for ExoPlayer 2 (no reachable registry serves it), under the names the code calls: the
 * default extractors factory; the platform's media player reads the files here.
 */
package com.google.android.exoplayer2.extractor;

public class c {
}
