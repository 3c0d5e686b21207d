/*
 * Stand-in for the IM SDK's first protocol header version.
 */
package com.sankuai.xm.base.proto.protobase;

public class Protocol extends BaseProtocol {
}
