/*
 * Adds no members, so every behavior is inherited from EntryActivity.
 */
package com.zennelio.milk.wxapi;

public class WXEntryActivity extends EntryActivity{
}
