/* Stand-in for Apache Thrift's TException as the maker's build names it ("d"). */
package org.apache.thrift;

public class d extends Exception {

    public d(String message) {
        super(message);
    }
}
