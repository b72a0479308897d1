// Stand-in for Apotheosis.
package dev.shadowsoffire.apotheosis.socket.gem;

public interface GemView {
	Purity purity();
}
