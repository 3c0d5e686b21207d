/*
 * Stand-in for the maker's binary archive library (the tagged-field format its network layer
 * answers in): a model that reads its fields from a decoder. No archive client runs here, so no
 * decoder is ever handed in.
 */
package com.dianping.archive;

public interface Decodable {

    void decode(ArchiveDecoder decoder) throws ArchiveException;
}
