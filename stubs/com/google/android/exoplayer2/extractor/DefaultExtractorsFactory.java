/*
 * Stand-in for ExoPlayer 2's DefaultExtractorsFactory (no reachable registry serves it): the
 * platform's media player reads the files here.
 */
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
