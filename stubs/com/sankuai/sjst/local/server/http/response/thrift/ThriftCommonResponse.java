/* Stand-in for the maker's local-server Thrift response wrapper; the converter factory only checks a type against it. */
package com.sankuai.sjst.local.server.http.response.thrift;

public class ThriftCommonResponse<T> {

    public T data;
}
