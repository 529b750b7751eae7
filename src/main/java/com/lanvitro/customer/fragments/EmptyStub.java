/*
 * Declares an empty package-private class with no members or interfaces.
 */
package com.lanvitro.customer.fragments;

class EmptyStub {
}
