{
  "data": [
    {
      "thumb": "https://localhost/thumbs/status5.png",
      "video": "https://localhost/videos/sv1.mp4"
    },
    {
      "thumb": "https://localhost/thumbs/status1.png",
      "video": "https://localhost/videos/sv2.mp4"
    },
    {
      "thumb": "https://localhost/thumbs/status2.png",
      "video": "https://localhost/videos/sv3.mp4"
    },
    {
      "thumb": "https://localhost/thumbs/status3.png",
      "video": "https://localhost/videos/sv4.mp4"
    },
    {
      "thumb": "https://localhost/thumbs/status4.png",
      "video": "https://localhost/videos/sv5.mp4"
    },
    {
      "thumb": "https://localhost/thumbs/status5.png",
      "video": "https://localhost/videos/sv6.mp4"
    },
    {
      "thumb": "https://localhost/thumbs/status1.png",
      "video": "https://localhost/videos/sv7.mp4"
    },
    {
      "thumb": "https://localhost/thumbs/status2.png",
      "video": "https://localhost/videos/sv8.mp4"
    },
    {
      "thumb": "https://localhost/thumbs/status3.png",
      "video": "https://localhost/videos/sv9.mp4"
    },
    {
      "thumb": "https://localhost/thumbs/status4.png",
      "video": "https://localhost/videos/sv10.mp4"
    },
    {
      "thumb": "https://localhost/thumbs/status5.png",
      "video": "https://localhost/videos/sv11.mp4"
    },
    {
      "thumb": "https://localhost/thumbs/status1.png",
      "video": "https://localhost/videos/sv12.mp4"
    },
    {
      "thumb": "https://localhost/thumbs/status2.png",
      "video": "https://localhost/videos/sv13.mp4"
    }
  ]
}
