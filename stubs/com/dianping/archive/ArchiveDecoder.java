/*
 * Stand-in for the maker's binary archive library (see Decodable): the reader of one archived
 * object, field by field; readFieldTag answers 0 or less at the object's end.
 */
package com.dianping.archive;

public interface ArchiveDecoder {

    int readFieldTag() throws ArchiveException;

    int readInt() throws ArchiveException;

    boolean readBoolean() throws ArchiveException;

    String readString() throws ArchiveException;

    void skipField() throws ArchiveException;
}
