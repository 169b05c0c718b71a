/*
 * Builds a single TLS SSLContext, preferring the SunJSSE provider and falling back to the platform
 * default when that provider is absent. Every createSocket overload delegates to that context's
 * factory, then passes the new socket through enable. For an SSLSocket, enable sets the enabled
 * protocols to the socket's supported versions that also appear in PROTOCOLS; other sockets pass
 * through untouched. Cipher suites are forwarded unchanged, so only protocol selection differs
 * from the delegate.
 */
package com.branevex.branevex.library.engine;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS socket factory that turns on every TLS version the platform supports. OkHttp reads the
 * trust manager through the field named delegate, so the name stays.
 */
public class SSLSocketFactoryCompat extends SSLSocketFactory {
    /**
     * The allow-list: SSLv3 and any version not named here is never enabled, even when the socket
     * supports it.
     */
    private static final List<String> PROTOCOLS = Arrays.asList("TLSv1", "TLSv1.1", "TLSv1.2", "TLSv1.3");
    private final SSLSocketFactory delegate;

    public SSLSocketFactoryCompat() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context;
        try {
            // Asking by provider name throws NoSuchProviderException when that provider is not
            // installed, which selects the fallback; NoSuchAlgorithmException from either call
            // propagates out of the constructor.
            context = SSLContext.getInstance("TLS", "SunJSSE");
        } catch (NoSuchProviderException e) {
            context = SSLContext.getInstance("TLS");
        }
        // Null arguments make the context use the installed default key managers, trust managers
        // and random source.
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enable(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enable(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enable(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enable(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enable(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enable(Socket socket) {
        if (socket instanceof SSLSocket) {
            List<String> enabled = new ArrayList<>();
            // Order follows the socket's supported list. For example, a socket supporting SSLv3,
            // TLSv1, TLSv1.1 and TLSv1.2 ends up with TLSv1, TLSv1.1 and TLSv1.2 enabled,
            // including versions the platform left off by default.
            for (String protocol : ((SSLSocket) socket).getSupportedProtocols())
                if (PROTOCOLS.contains(protocol))
                    enabled.add(protocol);
            ((SSLSocket) socket).setEnabledProtocols(enabled.toArray(new String[0]));
        }
        return socket;
    }
}
