/*
 * Declares an empty package-private class with no members.
 */
package com.brarevia.higo.hiltonsh.component.share;

class ShareMarker {}
