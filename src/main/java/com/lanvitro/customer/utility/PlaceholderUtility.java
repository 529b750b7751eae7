/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lanvitro.customer.utility;

class PlaceholderUtility {
}
