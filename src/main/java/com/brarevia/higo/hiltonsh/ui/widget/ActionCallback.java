/*
 * Single-method callback interface; implementers supply onAction, which takes no arguments and
 * returns nothing.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

public interface ActionCallback
{
  void onAction();
}
