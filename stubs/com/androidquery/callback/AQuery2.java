// Stand-in for AQuery2 of the bytedance ad SDK (not served): only a field's type here.
package com.androidquery.callback;

public class AQuery2 {
}
