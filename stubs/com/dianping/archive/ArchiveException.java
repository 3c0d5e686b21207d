/*
 * Stand-in for the maker's binary archive library (see Decodable): an archive that can't be read.
 */
package com.dianping.archive;

public class ArchiveException extends Exception {
}
