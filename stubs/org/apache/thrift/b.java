/* Stand-in for Apache Thrift's TBase as the maker's build names it ("b"): a(protocol) reads the struct, b(protocol) writes it. */
package org.apache.thrift;

import org.apache.thrift.protocol.f;

public interface b extends Comparable {

    void a(f protocol) throws d;

    void b(f protocol) throws d;
}
