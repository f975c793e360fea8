/*
 * Empty package-private class with no fields or methods.
 */
package com.brarevia.higo.hiltonsh.component.net;

class NetPlaceholder {

}
