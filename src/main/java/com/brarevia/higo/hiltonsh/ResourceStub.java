/*
 * Declares an empty final class with no fields or methods.
 */
package com.brarevia.higo.hiltonsh;

public final class ResourceStub {
}
