// Stand-in for DFU's App: a type-level marker tying a record field to the record type it belongs to.
package com.mojang.datafixers.kinds;

public interface App<F, A> {
}
